/*
 * Shows a horizontal list of Clawer items, each with an image and a status label, inside a dialog
 * opened over a GameActivity. The three-argument constructor copies the given list and builds the
 * RecyclerView with an inner adapter that reads that shared list. Each view holder keeps the
 * Clawer it was last bound to. Tapping an item's image closes the dialog and passes that Clawer to
 * the activity's changeClawer. The getClawerList callback can replace the list contents and
 * refresh the adapter.
 */
package com.quavelor.valnonor.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.vellevo.R;
import com.quavelor.mddwwj.entity.Clawer;
import com.quavelor.mddwwj.net.NetApi;
import com.quavelor.mddwwj.net.clawer.ClawerService;
import com.valnonor.sdk.ui.GameActivity;

import java.util.ArrayList;
import java.util.List;

public class ClawerListDialog extends Dialog {

    RecyclerView recycleView;
    /**
     * Shared by the adapter and the callback; it is filled in place, never replaced, so the
     * adapter always reads this same list object.
     */
    List<Clawer> clawerList=new ArrayList<>();
    String clawer_type_id;
    ClawerAdapter adapter;
    GameActivity gameActivity;

    public ClawerListDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * The context must be a GameActivity, or the cast throws ClassCastException. The views are
     * built before the list is copied, which is fine because the adapter reads the list lazily
     * when binding. A null list leaves the dialog empty.
     */
    public ClawerListDialog(@NonNull Context context, String clawer_type_id,List<Clawer> clawerList) {
        super(context);
        gameActivity = (GameActivity) context;
        initView();
        this.clawer_type_id=clawer_type_id;
        if(clawerList!=null) {
            this.clawerList.clear();
            this.clawerList.addAll(clawerList);
        }
    }

    /**
     * Like the themed constructor, this one neither inflates the layout nor creates the adapter,
     * so recycleView and adapter stay null.
     */
    protected ClawerListDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Inflates dialog_clawer_list, lays items out in a single left-to-right row, and attaches an
     * adapter bound to this dialog's clawerList.
     */
    public void initView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_clawer_list, null);
        setContentView(inflate);
        recycleView = (RecyclerView) inflate.findViewById(R.id.recycleView);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,false));
        adapter = new ClawerAdapter(getContext());
        recycleView.setAdapter(adapter);
    }


    @Override
    public void show() {
        super.show();
    }

    /**
     * Clears and refills the shared list, then redraws every row. An empty result empties the
     * dialog, and a null result throws at addAll.
     */
    ClawerService.OnGetClawerList getClawerList=new ClawerService.OnGetClawerList() {
        @Override
        public void onGetClawerList(List<Clawer> clawer) {
            clawerList.clear();
            clawerList.addAll(clawer);
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Inner class, so it reads the enclosing dialog's clawerList directly and always shows its
     * current contents.
     */
    public class ClawerAdapter extends RecyclerView.Adapter<ClawerViewHolder> {
        Context context;

        public ClawerAdapter(Context context) {
            this.context=context;
        }

        @Override
        public ClawerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ClawerViewHolder(context,parent);
        }

        @Override
        public void onBindViewHolder(ClawerViewHolder holder, int position) {
            // The holder keeps this Clawer so that its click handler opens the item it currently
            // shows, even after recycling.
            Clawer clawe = clawerList.get(position);
            holder.setClawer(clawe);
            // Status 0 shows the idle text and icon, while 1 and 2 share the in-game text and
            // icon. Any other value leaves whatever text and icon the recycled holder last showed.
            switch (clawe.getStatus()){
            //状态 0：空闲 1、2：游戏中
                case 0:
                    holder.tvState.setText("空闲");
                    holder.homeState.setImageResource(R.mipmap.idle);
                    break;
                case 1:
                    holder.tvState.setText("游戏中");
                    holder.homeState.setImageResource(R.mipmap.normal);
                    break;
                case 2:
                    holder.tvState.setText("游戏中");
                    holder.homeState.setImageResource(R.mipmap.normal);
                    break;
            }
            Glide.with(getContext()).load(NetApi.BASE_URL+"/"+(clawe.getDollType().getImg())).into(holder.dolltypeImage);
        }

        @Override
        public int getItemCount() {
            return clawerList.size();
        }
    }

    public class ClawerViewHolder extends RecyclerView.ViewHolder {

        ImageView dolltypeImage;
        ImageView homeState;
        TextView tvState;
        Clawer clawer;

        public ClawerViewHolder(Context context, ViewGroup paren) {
            // Passing the parent with attachToRoot false lets the row take its layout params from
            // the RecyclerView without being added to it twice.
            super(LayoutInflater.from(context).inflate(R.layout.layout_clawer_list_item, paren, false));
            dolltypeImage= (ImageView) itemView.findViewById(R.id.im_dolltype_img);
            homeState= (ImageView) itemView.findViewById(R.id.home_state);
            tvState = (TextView) itemView.findViewById(R.id.tv_state);
            dolltypeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before switching, so the dialog is already closing when the
                    // activity changes to the chosen Clawer.
                    dismiss();
                    gameActivity.changeClawer(clawer);
                }
            });
        }

        public void setClawer(Clawer clawer) {
            this.clawer=clawer;
        }
    }
}
