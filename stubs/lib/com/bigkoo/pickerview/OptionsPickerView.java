// Replacement for bigkoo pickerview's OptionsPickerView (not served by any registry): a dialog of three linked option columns.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(context, listener);
        }
    }

    private final Dialog dialog;
    private final ListView[] columns = new ListView[3];
    private List<? extends List<?>> options2;
    private List<? extends List<? extends List<?>>> options3;

    OptionsPickerView(Context context, final OnOptionsSelectListener listener) {
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout wheels = new LinearLayout(context);
        int height = (int) (200 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < 3; i++) {
            final int column = i;
            columns[i] = new ListView(context);
            columns[i].setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            columns[i].setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    select(column, position);
                }
            });
            wheels.addView(columns[i], new LinearLayout.LayoutParams(0, height, 1));
        }
        root.addView(wheels);
        Button submit = new Button(context);
        submit.setText("确定");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onOptionsSelect(selected(0), selected(1), selected(2), v);
            }
        });
        root.addView(submit);
        dialog.setContentView(root);
    }

    /**
     * options2 and options3 must both be non-null here, since choosing a row reads them at once
     * and null throws NullPointerException; the library's setPicker accepts null for them and
     * shows fewer columns.
     */
    public void setPicker(List<?> options1, List<? extends List<?>> options2, List<? extends List<? extends List<?>>> options3) {
        this.options2 = options2;
        this.options3 = options3;
        fill(0, options1);
        select(0, 0);
    }

    public void show() {
        dialog.show();
    }

    private int selected(int column) {
        return Math.max(columns[column].getCheckedItemPosition(), 0);
    }

    /** Checks a row and shows the next column's options for it, starting from their first. */
    private void select(int column, int position) {
        columns[column].setItemChecked(position, true);
        if (column == 0) {
            fill(1, options2.get(position));
            select(1, 0);
        } else if (column == 1) {
            fill(2, options3.get(selected(0)).get(position));
            columns[2].setItemChecked(0, true);
        }
    }

    private void fill(int column, List<?> items) {
        columns[column].setAdapter(new ArrayAdapter<Object>(columns[column].getContext(),
                android.R.layout.simple_list_item_single_choice, new ArrayList<Object>(items)));
    }
}
