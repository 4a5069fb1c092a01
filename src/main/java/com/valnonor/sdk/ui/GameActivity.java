/*
 * Runs the screen for one claw machine. It is a two-row RecyclerView: the first row holds the live
 * camera stream, the machine status, the coin balance and the game controls, and the second row
 * lists past successful catches. Intent extras give the machine and type ids. loadData fetches the
 * machine details, the success records and the user's coin count, and each callback refreshes the
 * adapter, which rebinds from the activity's fields. Starting a game stores the round's record id,
 * which the direction buttons, the catch button and result polling all send. A 30-second countdown
 * ends by starting a handler that polls for the result every 1.5 seconds until the server reports
 * 0 or 1; the round then resets and the data reloads.
 */
package com.valnonor.sdk.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.vellevo.R;
import com.quavelor.mddwwj.entity.Clawer;
import com.quavelor.mddwwj.entity.Result;
import com.quavelor.mddwwj.net.NetApi;
import com.quavelor.mddwwj.net.clawer.ClawerControl;
import com.quavelor.mddwwj.net.clawer.ClawerService;
import com.quavelor.mddwwj.net.entity.StartGameResponse;
import com.quavelor.mddwwj.net.game.GameServcie;
import com.quavelor.mddwwj.net.user.UserService;
import com.quavelor.valnonor.view.ClawerListDialog;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * All screen state lives in fields that the inner adapter, view holders and handlers read
 * directly, so notifyDataSetChanged is the way a state change reaches the views.
 */
public class GameActivity extends BasicActivity {
    private final String TAG = "GameActivity";

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tv_help)
    TextView tvHelp;

    /**
     * Created at the end of onCreate. The GamenViewHolder constructor binds it to the video view,
     * so it has to exist before the list builds its first row.
     */
    TXLivePlayer mLivePlayer;
    /**
     * Kept from the first-row holder so onDestroy can release the video view.
     */
    TXCloudVideoView mView;

    /**
     * 0 while camera1 plays and 1 while camera2 plays; the camera button flips it.
     */
    int currentCamera = 0;

    /**
     * Parsed as an int when the machine list for the switch dialog is fetched.
     */
    String clawerTypeId;
    /**
     * Read from the extras, then replaced by the id of the loaded machine. It is parsed as a long
     * to start a game and to fetch records, so it must be numeric.
     */
    String clawerId;

    /**
     * Shown in the first row and compared with the machine price to decide whether starting is
     * enabled.
     */
    long userCoin;
    UserService userService = new UserService(this);
    ClawerService clawerService;

    List<Result> resultList = new ArrayList<>();

    Clawer clawer;
    boolean gameIsStart = false;
    /**
     * Record id of the current round, returned by startGame and sent with every move, catch and
     * result request.
     */
    long clawRecordId;
    /**
     * Seconds left in the round. The countdown handler writes it, and it is shown only while
     * gameIsStart is true.
     */
    int gameCountDown = 30;

    /**
     * Id of the machine whose camera1 stream was last started, so rebinds don't restart the same
     * stream.
     */
    int palyClwerId = 0;

    GameAdapter gameAdapter;

    /**
     * Keys of the extras read by initArg.
     */
    public static final String CLAWER_ID = "CLAWER_ID";
    public static final String ClAWER_TYPE_ID = "ClAWER_TYPE_ID";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        // Must follow setContentView so the bound views exist.
        ButterKnife.bind(this);
        clawerService = new ClawerService(this);
        // Also creates clawerControl, which the touch handlers use.
        initAdapter();
        initArg();
        // Needs clawerId from initArg; without it only the coin count is fetched.
        loadData();
        mLivePlayer = new TXLivePlayer(this);
        mLivePlayer.setAutoPlay(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true);
        }

        if (mView != null) {
            mView.onDestroy();
        }

        // Drops pending countdown and polling messages so they cannot call back into a destroyed
        // activity.
        if (gameTimeHandler != null) {
            gameTimeHandler.removeCallbacksAndMessages(null);
        }

        if (gameReslutHandler != null) {
            gameReslutHandler.removeCallbacksAndMessages(null);
        }
    }


    private void initAdapter() {
        clawerControl = new ClawerControl(this);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        gameAdapter = new GameAdapter(this);
        recycleView.setAdapter(gameAdapter);
    }

    private void initArg() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            clawerId = bundle.getString(CLAWER_ID);
            clawerTypeId = bundle.getString(ClAWER_TYPE_ID);
        }
    }

    @OnClick({R.id.tv_close, R.id.tv_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                finish();
                break;
            case R.id.tv_help:
                break;
        }
    }

    public void loadData() {
        // A missing or empty id skips the machine details and the records, but the coin balance is
        // still fetched.
        if (clawerId != null && !"".equals(clawerId)) {
            //TODO 获取娃娃机的详细信息
            loadaClawerData(clawerId);
            //TODO 获取成功游戏记录
            clawerService.getSuccessRecord(Long.parseLong(clawerId), new ClawerService.SuccessRecordControl() {
                @Override
                public void onScucessRecord(List<Result> resultList) {
                    // Replaces the reference; the second row copies the contents when it is bound.
                    GameActivity.this.resultList = resultList;
                    gameAdapter.notifyDataSetChanged();
                }
            });
        }
        //TODO 获取用户币数量
        userService.getUserCoin(new UserService.UserCoinControl() {
            @Override
            public void onUserControl(long coin) {
                userCoin = coin;
                gameAdapter.notifyDataSetChanged();
            }
        });
    }

    public void loadaClawerData(String clawerId) {
        clawerService.getClawerDetaile(clawerId, new ClawerService.OnGetClawerDetail() {
            @Override
            public void onGetClawerDetail(Clawer clawer) {
                if (!GameActivity.this.clawerId.equals(clawer.getId() + "")) {
                }

                GameActivity.this.clawer = clawer;
                // From here on clawerId follows the loaded machine's id, which the start-game and
                // record calls use.
                GameActivity.this.clawerId = clawer.getId() + "";
                //TODO 设置娃娃机信息
                gameAdapter.notifyDataSetChanged();
            }
        });


    }

    /**
     * Opens a new GameActivity for the chosen machine and closes this one, so round and stream
     * state start fresh; the type id is cast to int.
     */
    public void changeClawer(Clawer clawer) {
        ActivityIntent.startGameActivity(this, clawer.getId(), (int) clawer.getDollTypeId());
        finish();
    }

    /**
     * Has two fixed rows: position 0 is the machine and control view, and position 1 is the
     * success record list. getItemViewType returns the position, so each row has its own holder
     * type, and the item count of 2 keeps viewType at 0 or 1.
     */
    public class GameAdapter extends RecyclerView.Adapter {
        Context mContext;

        public GameAdapter(Context context) {
            mContext = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Log.d(TAG, "onCreateViewHolder() returned: " + viewType);
            RecyclerView.ViewHolder viewHolder = null;
            switch (viewType) {
                case 0:
                    viewHolder = new GamenViewHolder(mContext, parent);
                    break;
                case 1:
                    viewHolder = new ClawerSuccessRecord(mContext, parent);
                    break;
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Switches on position, which equals viewType, so each cast matches the holder built
            // for that row.
            switch (position) {
                case 0:
                    GamenViewHolder gamenViewHolder = (GamenViewHolder) holder;
                    // clawer is null until the details arrive; the holder then updates only the
                    // coin and game-state views.
                    gamenViewHolder.setGameViewHolderData(clawer);
                    break;
                case 1:
                    ((ClawerSuccessRecord) holder).onBoudView(resultList);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }

    GameTimelHandler gameTimeHandler;
    GameReslutHandler gameReslutHandler;


    /**
     * msg.what carries the seconds left. The first message, 30, is posted after one second. Each
     * message shows what-1 and reposts that value a second later, so the display runs from 29 down
     * to 0, and the message with 0 arrives about 31 seconds after the start and ends the game.
     */
    public class GameTimelHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what > 0) {
                int msgWhat = msg.what - 1;
                updatteGameTime(msgWhat);
                sendEmptyMessageDelayed(msgWhat, 1000);
            } else {
                // Cleared first so a later startGetGmaeResultHandler can create a new countdown.
                gameTimeHandler = null;
                gameEnd();
            }
        }
    }

    /**
     * Polls for the round's result. Each message calls getGameReslult and posts another after 1.5
     * seconds, so polling goes on until its messages are removed. Only what 1 is ever sent to it.
     */
    public class GameReslutHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what != -1) {
                getGameReslult();
                sendEmptyMessageDelayed(1, 1500);
            }
        }
    }

    /**
     * Starts a countdown only when none is running, so repeated starts don't stack timers; the
     * count resets to 30.
     */
    public void startGetGmaeResultHandler() {
        if (gameTimeHandler == null) {
            gameTimeHandler = new GameTimelHandler();
            gameCountDown = 30;
            gameTimeHandler.sendEmptyMessageDelayed(gameCountDown, 1000);
        }
    }

    public void updatteGameTime(int time) {
        Log.d(TAG, "updatteGameTime() returned: " + time);
        gameCountDown = time;
        gameAdapter.notifyDataSetChanged();
    }

    /**
     * Starts polling unless a result handler already exists, because the catch button may have
     * started one first.
     */
    public void gameEnd() {
        if (gameReslutHandler == null) {
            gameReslutHandler = new GameReslutHandler();
            gameReslutHandler.sendEmptyMessage(1);
        }
    }

    /**
     * 获取游戏结果
     */
    GameServcie gameServcie = new GameServcie();

    /**
     * Result codes 0 and 1 both finish the round. Any other code leaves the round and polling as
     * they are, so the next poll asks again. The poller is stopped here but not nulled;
     * startGameListener clears it at the next start.
     */
    public void getGameReslult() {
        gameServcie.getGameResult(clawRecordId, new GameServcie.GameResultControl() {
            @Override
            public void onGameResult(int hasCatch, String msg) {
                switch (hasCatch) {
                    case 0:
                    case 1:

                        // With gameIsStart cleared, the rebinds triggered by loadData's callbacks
                        // show the idle layout again.
                        gameIsStart = false;
                        Toast.makeText(GameActivity.this, msg, Toast.LENGTH_SHORT).show();
                        loadData();

                        if (gameReslutHandler != null) {
                            gameReslutHandler.removeCallbacksAndMessages(null);
                        }
                        // The round's countdown ends with it, so the next round counts down anew.
                        if (gameTimeHandler != null) {
                            gameTimeHandler.removeCallbacksAndMessages(null);
                            gameTimeHandler = null;
                        }
                        break;

                }

            }
        });
    }

    /**
     * 成功记录
     */
    public class SuccessAdapter extends BaseAdapter {


        /**
         * This is the holder's own listdata, which the holder refills in place, so the adapter
         * sees the new rows after notifyDataSetChanged.
         */
        List<Result> list;
        Context context;

        public SuccessAdapter(List<Result> list, Context context) {
            this.list = list;
            this.context = context;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_scucess_item, null);
            ImageView userFace = (ImageView) view.findViewById(R.id.user_face);
            TextView tiem = (TextView) view.findViewById(R.id.time);
            TextView userName = (TextView) view.findViewById(R.id.user_name);

            userName.setText(list.get(position).getUser().getName());
            // The head image URL is the API base URL, a slash, then the stored path.
            Glide.with(GameActivity.this).load(NetApi.BASE_URL + "/" + list.get(position).getUser().getHeadImgUrl()).into(userFace);

            // The start time is shown to the minute, in year-month-day order.
            tiem.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(list.get(position).getStartTime()));
            return view;
        }
    }

    /**
     * The second row: a ListView of successful catches backed by SuccessAdapter.
     */
    public class ClawerSuccessRecord extends RecyclerView.ViewHolder {

        ListView listView;

        List<Result> listdata;

        SuccessAdapter successAdapter;

        public ClawerSuccessRecord(Context context, ViewGroup parent) {
            super(LayoutInflater.from(context).inflate(R.layout.layout_clawer_success_record, parent, false));

            listdata = new ArrayList<>();
            listView = (ListView) itemView.findViewById(R.id.sucess_list);
            successAdapter = new SuccessAdapter(listdata, context);
            listView.setAdapter(successAdapter);
        }

        public void onBoudView(List<Result> reslultList) {
            // A null or empty list is ignored, so the previous rows stay on screen. A non-empty
            // list replaces the rows in the same list object the adapter holds.
            if (reslultList != null && reslultList.size() > 0) {
                listdata.clear();
                listdata.addAll(reslultList);
                successAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * 娃娃机信息
     */

    public class GamenViewHolder extends RecyclerView.ViewHolder {

        LinearLayout startGame;
        ImageView toastMsg;
        TextView clawerPrice;
        TextView clawerState;
        TextView myCurrency;
        ImageView rechargeableCurrency;
        LinearLayout normalState;
        TXCloudVideoView txCloudVideoView;
        RelativeLayout gameControl;
        Button btUP;
        Button btLeft;
        Button btRight;
        Button btDown;
        Button btnChangeCamera;
        TextView gameTime;
        Button changeClawer;

        public GamenViewHolder(Context context, ViewGroup parent) {

            super(LayoutInflater.from(context).inflate(R.layout.layout_game_view, parent, false));


            startGame = (LinearLayout) itemView.findViewById(R.id.startGame);
            startGame.setOnClickListener(startGameListener);

            toastMsg = (ImageView) itemView.findViewById(R.id.toastMsg);
            clawerPrice = (TextView) itemView.findViewById(R.id.tv_price);
            clawerState = (TextView) itemView.findViewById(R.id.tv_clawer_state);
            myCurrency = (TextView) itemView.findViewById(R.id.tv_my_currency);
            rechargeableCurrency = (ImageView) itemView.findViewById(R.id.tv_rechargeable_currency);
            normalState = (LinearLayout) itemView.findViewById(R.id.ll_normal_state);
            txCloudVideoView = (TXCloudVideoView) itemView.findViewById(R.id.video_view);
            // Binds the activity's player to this row's video view and keeps the view in mView for
            // onDestroy.
            mLivePlayer.setPlayerView(txCloudVideoView);
            mView = txCloudVideoView;

            gameControl = (RelativeLayout) itemView.findViewById(R.id.rl_game_control);
            changeClawer = (Button) itemView.findViewById(R.id.change_clawer);

            btUP = (Button) itemView.findViewById(R.id.bt_up);
            btLeft = (Button) itemView.findViewById(R.id.bt_left);
            btRight = (Button) itemView.findViewById(R.id.bt_right);
            btDown = (Button) itemView.findViewById(R.id.bt_down);
            btnChangeCamera = (Button) itemView.findViewById(R.id.btn_change_camera);
            btnChangeCamera.setOnClickListener(changeCameraListener);

            // All four direction buttons share one touch listener, which tells a tap from a hold.
            btUP.setOnTouchListener(gameContorlTouch);
            btLeft.setOnTouchListener(gameContorlTouch);
            btRight.setOnTouchListener(gameContorlTouch);
            btDown.setOnTouchListener(gameContorlTouch);

            itemView.findViewById(R.id.catch_doll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the catch for the current round. On success it starts result polling
                    // unless the end of the countdown already started it; on failure it shows a
                    // network error toast.
                    clawerService.catchDoll(clawRecordId, new ClawerService.OnCatchDollControl() {
                        @Override
                        public void onCatchDoll(boolean isCatch) {

                            if (isCatch) {

                                if (gameReslutHandler == null) {
                                    gameReslutHandler = new GameReslutHandler();
                                    gameReslutHandler.sendEmptyMessage(1);
                                }
                            } else {
                                Toast.makeText(GameActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                            }

                        }
                    });
                }
            });

            gameTime = (TextView) itemView.findViewById(R.id.game_time);

            rechargeableCurrency.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityIntent.startSubstituteActivity(GameActivity.this);
                }
            });

            changeClawer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClawerService clawerService = new ClawerService(GameActivity.this);
                    // clawerTypeId must be numeric; null or other text makes parseInt throw.
                    clawerService.getClawerList(Integer.parseInt(clawerTypeId), new ClawerService.OnGetClawerList() {
                        @Override
                        public void onGetClawerList(List<Clawer> list) {

                            new ClawerListDialog(GameActivity.this, clawerTypeId, list).show();

                        }
                    });
                }
            });

        }

        /**
         * Stops the running stream before starting the other camera and flips currentCamera, so
         * taps alternate between camera2 and camera1. clawer must already be loaded.
         */
        View.OnClickListener changeCameraListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mLivePlayer.isPlaying()) {
                    mLivePlayer.stopPlay(true);
                }

                if (currentCamera == 0) {
                    //TODO 切换到另一个摄像头
                    mLivePlayer.startPlay(clawer.getCamera2(), 0);
                    currentCamera = 1;
                } else {
                    //TODO 切换到另一个摄像头
                    mLivePlayer.startPlay(clawer.getCamera1(), 0);
                    currentCamera = 0;
                }
            }
        };

        /**
         * Runs on every adapter refresh and rebuilds the row from the activity's fields: balance,
         * game or idle layout, stream and machine status.
         */
        public void setGameViewHolderData(Clawer clawerData) {
            myCurrency.setText(userCoin + "");

            // During a round, the controls and the countdown replace the idle panel and the switch
            // button.
            if (gameIsStart) {
                normalState.setVisibility(View.GONE);
                changeClawer.setVisibility(View.GONE);
                gameControl.setVisibility(View.VISIBLE);
                gameTime.setText(gameCountDown + "");
            } else {
                normalState.setVisibility(View.VISIBLE);
                changeClawer.setVisibility(View.VISIBLE);
                gameControl.setVisibility(View.GONE);
            }

            if (clawerData != null) {
                //TODO 播放摄像头1
                if (clawerData.getId() != palyClwerId) {
                    Log.d(TAG, "clawer.getCamera1():" + clawerData.getCamera1());
                    mLivePlayer.startPlay(clawerData.getCamera1(), 0);
                    palyClwerId = (int) clawerData.getId();
                }

                //TODO 设置开始游戏
                startGame.setTag(clawerData.getId());

                // Applied after the game-state block, so the changeClawer visibility set here
                // wins. The case comments mark 0 as idle and 1 as in play. Status 2 hides the
                // panel with INVISIBLE, which keeps its space, and other values change nothing
                // here.
                switch (clawerData.getStatus()) {
                    //空闲状态
                    case 0:
                        // The balance must cover the price. A price of 10 with 10 coins enables
                        // start, and 9 coins disables it. A non-numeric price throws.
                        if (Integer.parseInt(clawerData.getDollType().getPrice()) <= userCoin) {
                            startGame.setEnabled(true);
                        } else {
                            startGame.setEnabled(false);
                        }
                        clawerPrice.setText(clawerData.getDollType().getPrice() + "币/次");
                        clawerState.setText("开始游戏");
                        changeClawer.setVisibility(View.GONE);
                        break;

                    //游戏中
                    case 1:
                        // While another player is on the machine, start stays disabled but
                        // switching to another machine is allowed.
                        clawerPrice.setText(clawerData.getDollType().getPrice() + "币/次");
                        clawerState.setText("游戏中");
                        changeClawer.setVisibility(View.VISIBLE);
                        startGame.setEnabled(false);
                        break;

                    case 2:
                        normalState.setVisibility(View.INVISIBLE);
                        changeClawer.setVisibility(View.GONE);
                        break;

                    default:

                }
            }
        }

        /**
         * Starts a round for clawerId. On success the returned record id is stored before the
         * countdown starts, because every later move, catch and result call sends it; the refresh
         * then shows the controls.
         */
        View.OnClickListener startGameListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gameServcie.startGame(Long.parseLong(clawerId), new GameServcie.StartGameControl() {
                    @Override
                    public void onStatGame(StartGameResponse startGameResponse, boolean success) {
                        if (success) {
                            clawRecordId = startGameResponse.getClaw_record_id();
                            gameIsStart = true;
                            // A new round polls its own result.
                            gameReslutHandler = null;
                            startGetGmaeResultHandler();
                            gameAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(GameActivity.this, "开始游戏失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        };
    }


    /**
     * 控制娃娃机
     */
    ClawerControl clawerControl;
    /**
     * Time of the last ACTION_DOWN, used to tell a tap from a hold.
     */
    long clickTime;

    /**
     * A release less than 100 ms after the press counts as a tap and sends startClick. A press
     * held for 200 ms fires longClickHandler, which sends startMove, and the release then sends
     * stopMove. Example: releasing at 50 ms sends startClick; at 150 ms, only stopMove; at 300 ms,
     * startMove at 200 ms and stopMove on release.
     */
    public View.OnTouchListener gameContorlTouch = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            Log.d("ClawerControl", "onTouch() returned: " + event);
            // Stored in a field because longClickHandler reads it to know the direction.
            viewid = v.getId();
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                // Removing the pending message keeps a short press from turning into a move after
                // the release.
                longClickHandler.removeMessages(1);
                if (System.currentTimeMillis() - clickTime < 100) {
                    clawerControl.startClick(viewid, clawRecordId);
                } else {
                    //TODO 停止移动
                    clawerControl.stopMove(clawRecordId);
                }
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                clickTime = System.currentTimeMillis();
                longClickHandler.sendEmptyMessageDelayed(1, 200);
            }

            // Returning false leaves the event to the button's own touch handling.
            return false;

        }
    };

    /**
     * Id of the last touched direction button.
     */
    int viewid;

    /**
     * Fires only from the delayed message queued on ACTION_DOWN, and moves in the direction of the
     * last touched button.
     */
    public Handler longClickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            clawerControl.startMove(viewid, clawRecordId);
        }
    };
}
