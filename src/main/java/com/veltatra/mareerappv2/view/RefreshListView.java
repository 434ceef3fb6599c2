/*
 * Turns a ListView into a pull-to-refresh list with a header that the user drags down and a
 * load-more footer that starts when the list is scrolled to its end. Touch moves drive the header
 * through a small state machine held in refreshState; scroll callbacks and leadState drive the
 * footer in the same way. Each refresh or load starts a one-second java.util.Timer, and a Handler
 * built on this view posts a timeout back to the thread that built it. The owner reports the
 * outcome through onRefreshComplete, onRefreshFail or onLeadMoreComplete. The header is hidden by
 * giving it a negative top padding equal to its measured height, and revealed by shrinking that
 * padding.
 */
package com.veltatra.mareerappv2.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.veltatra.mareerappv2.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class RefreshListView extends ListView implements AbsListView.OnScrollListener, Handler.Callback {

    /**
     * Values for refreshState; DONE and REFRESH_COMPLETE_FAIL are tested by
     * changeHeaderViewByState, and LEADING_MORE and LEAD_MORE_COMPLETE are the only values
     * leadState takes.
     */
    public static final int RELEASE_To_REFRESH = 0;
    /**
     * Divisor applied to the finger's drag distance, so the header opens one pixel for every three
     * pixels dragged.
     */
    public static final int RATIO = 3;
    public static final int PULL_To_REFRESH = 1;
    public static final int REFRESHING = 2;//刷新中
    public static final int DONE = 3;//正常
    public static final int LOADING = 4;//加载刷新数据中
    public static final int REFRESH_COMPLETE = 5;
    public static final int REFRESH_COMPLETE_FAIL = 6;
    public static final int LEADING_MORE = 8;//加载更多中
    public static final int LEAD_MORE_COMPLETE = 7;//加载更多完成

    /**
     * Number of one-second timer ticks before a refresh or load is treated as timed out; the first
     * tick runs at once, so the timeout fires about nine seconds after the start.
     */
    public static final int TIMING_LENGTH = 10;
    /**
     * Message codes sent from the timer threads to handleMessage.
     */
    public static final int WHAT_TIMER_REFRESH_TIMEOUT = 10;//下拉刷新超时
    public static final int WHAT_TIMER_LEAD_TIMEOUT = 11;//上拉刷新超时

    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
    /**
     * Footer row shown while loading more; it is attached and detached on demand rather than kept
     * permanently.
     */
    protected View leadMore;
    /**
     * Measured natural height of the header, read once in init; it is both the hidden padding and
     * the drag threshold for RELEASE_To_REFRESH.
     */
    private int headContentHeight;
    /**
     * Latest values from onScroll, used later by onScrollStateChanged and the touch handling.
     */
    private int firstVisible;
    private int totalItem;
    private int visibleCount;


    private boolean isIntercept=false;    //是否拦截触摸事件
    /**
     * Set once a gesture began or passed with the list at its top; only then do move events change
     * the header state.
     */
    private boolean isRecorded;
    private boolean hasLeadMore;
    /**
     * Set on entering RELEASE_To_REFRESH so that going back to PULL_To_REFRESH plays the reverse
     * arrow animation once.
     */
    private boolean isBack;
    protected boolean isLeadMore;
    protected boolean isRefreshable;

    private int startY;
    /**
     * Last vertical drag distance, negative for an upward drag; starts at -1 so load-more is
     * allowed before any touch.
     */
    private int moveDistance = -1;
    private int refreshState;
    /**
     * Starts as LEAD_MORE_COMPLETE so the first scroll to the end may start a load; LEADING_MORE
     * blocks further loads until completion or timeout.
     */
    private int leadState=LEAD_MORE_COMPLETE;

    private OnRefreshListener refreshListener;

    private LayoutInflater inflater;
    protected LinearLayout headView;

    private TextView lastUpdatedTextView;
    private TextView tipsTextview;
    private TextView tvLeadMore;

    private ImageView arrowImageView;
    private ImageView ivLeadMore;

    private ProgressBar progressBar;

    private Animation animation;
    private Animation reverseAnimation;
    private AnimationDrawable animationDrawable;

    /**
     * Built on the constructing thread's looper, so timeout handling runs there and not on a Timer
     * thread.
     */
    private Handler handler;
    private Timer refreshTimer;
    private Timer leadTimer;
    /**
     * Callback the owner registers; each refresh or load-more start calls one of its methods, and
     * the owner must then report back through the completion methods.
     */
    public interface OnRefreshListener {
        /**
         * 当下拉刷新的时候调用
         */
        void onRefresh();
        /**
         * 当上拉加载时调用
         */
        void onLeadMore();

        public static final int REQUEST_FLAG_INIT = 1;
        public static final int REQUEST_FLAG_REFRESH = 2;
        public static final int REQUEST_FLAG_MORE = 3;
    }

    /**
     * 设置监听事件
     *
     * @param refreshListener
     */
    public void setonRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    private Context context;
    private OnInterceptTouchEventListener mOnInterceptTouchEventListener;

    public RefreshListView(Context context) {
        super(context);
        this.context = context;
        init(context);
    }

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }

    public RefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init(context);
    }

    /**
     * 初始化头部、底部视图和动画
     */
    private void init(Context context) {
        // Inflated with a null parent, so the header has no layout params until measureView
        // supplies default ones.
        inflater = LayoutInflater.from(context);
        //加载头Item
        headView = (LinearLayout) inflater.inflate(R.layout.list_head_pull_refresh, null);

        arrowImageView = (ImageView) headView.findViewById(R.id.head_arrowImageView);
        arrowImageView.setMinimumWidth(70);
        arrowImageView.setMinimumHeight(50);
        progressBar = (ProgressBar) headView.findViewById(R.id.head_progressBar);
        tipsTextview = (TextView) headView.findViewById(R.id.head_tipsTextView);
        lastUpdatedTextView = (TextView) headView.findViewById(R.id.head_lastUpdatedTextView);

        //底部LoadMore
        leadMore = inflater.inflate(R.layout.list_head_leadmore, null);
        // The load-more image's background must be an AnimationDrawable, because init casts it to
        // one for the loading spinner.
        ivLeadMore = (ImageView) leadMore.findViewById(R.id.leadmore_progressBar);
        tvLeadMore = (TextView) leadMore.findViewById(R.id.leadmore_textView);

        // The header has to be measured here, before any layout pass, or getMeasuredHeight below
        // would return 0 and the header would not be hidden.
        measureView(headView);
        addHeaderView();
        // Enables automatic load-more, though the footer itself is only attached later, in
        // onScrollStateChanged.
        hasLeadMore=true;

        headContentHeight = headView.getMeasuredHeight();

        // A top padding of minus the full height pushes the whole header above the list's top
        // edge.
        headView.setPadding(0, -headContentHeight, 0, 0);

        headView.invalidate();

        /*获取滚动状态*/
        setOnScrollListener(this);
        //旋转动画 正转
        animation = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(250);
        animation.setFillAfter(true);
        //旋转动画 反转
        reverseAnimation = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        reverseAnimation.setInterpolator(new LinearInterpolator());
        reverseAnimation.setDuration(200);
        reverseAnimation.setFillAfter(true);

        //加载旋转动画
        animationDrawable= (AnimationDrawable) ivLeadMore.getBackground();

        refreshState = DONE;
        // Registering this view as the callback routes timer messages to handleMessage.
        handler=new Handler(this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // A refresh timeout counts as a failure, while a load-more timeout simply resets the
        // footer as if loading had finished; returning true marks the message as handled.
        switch (msg.what){
            case WHAT_TIMER_REFRESH_TIMEOUT:                                        //下拉刷新
                onRefreshFail();
                break;
            case WHAT_TIMER_LEAD_TIMEOUT:                                           //上拉刷新
                onLeadMoreComplete();
                break;
        }
        return true;
    }

    //添加脚刷新
    public void addFooterView() {
        // Checks the footer count first so leadMore is never added twice; it is added as
        // non-selectable.
        if (getFooterViewsCount() == 0) {
            addFooterView(leadMore, null, false);
        }
        hasLeadMore = true;
    }
    //添加头刷新
    public void addHeaderView() {
        if (getHeaderViewsCount() == 0) {
            addHeaderView(headView, null, false);
        }
        // Re-enables the pull gesture in onTouchEvent.
        isRefreshable = true;
    }
    //移除脚刷新
    public void removeFooterView() {
        if (getFooterViewsCount() != 0) {
            removeFooterView(leadMore);
        }
        // With this false, onScrollStateChanged never starts a load-more.
        hasLeadMore = false;
    }
    //移除头刷新
    public void removeHeaderView(){
        if ( getHeaderViewsCount() != 0 ){
            removeHeaderView(headView);
        }
        // Turns off all pull handling in onTouchEvent, so touches go straight to the ListView.
        isRefreshable = false;
    }
    /**
     * 设置文本内容在MoreItem上面
     */
    public void setFooterText(String str) {
        // Only takes effect while some footer is attached; otherwise the text is left unchanged.
        if (getFooterViewsCount() != 0) {
            tvLeadMore.setText(str);
        }
    }

    /**
     * 刷新完毕
     */
    public void onRefreshComplete() {
        // Records the time as hours and minutes, then shows the success text and starts the hide
        // animation, which later sets DONE.
        refreshState = REFRESH_COMPLETE;
        lastUpdatedTextView.setText("最近更新: " + dateFormat.format(new Date()));
        changeHeaderViewByState();
        // Cancels the timeout so it cannot later turn this success into a failure.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
    }
    /**
     * 刷新失败
     */
    public void onRefreshFail() {
        // Reached from the owner or from the timeout message; the header shows the failure text
        // and then slides away.
        refreshState = REFRESH_COMPLETE_FAIL;
        changeHeaderViewByState();
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
    }
    /**
     * 加载更多加载完毕
     */
    public void onLeadMoreComplete() {
        // Stops the footer spinner and allows the next load-more, because onScrollStateChanged
        // requires LEAD_MORE_COMPLETE.
        leadState=LEAD_MORE_COMPLETE;
        changeFooterViewByState();
        if (leadTimer != null) {
            leadTimer.cancel();
        }
    }

    public void isInterceptTouchEvent(boolean intercept){
        isIntercept = intercept;
    }

    public void setOnInterceptTouchEventListenerr(OnInterceptTouchEventListener interceptListener){
        mOnInterceptTouchEventListener = interceptListener;
    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean result;
        // When interception is on and a listener is set, the listener is told and every touch is
        // claimed by this list, so its children receive none.
        if(isIntercept && mOnInterceptTouchEventListener != null ){
            mOnInterceptTouchEventListener.onInterceptTouchEvent();
            result = true;
        }else{
            result = super.onInterceptTouchEvent(ev);
        }
        return result;
    }


    public static interface OnInterceptTouchEventListener {
        public void onInterceptTouchEvent();
    }

    public void autoRefresh(){
        // Scrolls to the top so the header is visible, then opens it fully through the REFRESHING
        // case without any drag.
        setSelection(0);
        refreshState = REFRESHING;
        changeHeaderViewByState();
        // A refresh still running gives up its timer, so its timeout cannot fail this refresh.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        // Ticks every 1000 ms starting immediately; for example, ticks at 0 s through 9 s count i
        // from 1 to 10, so the timeout message is sent at about 9 s unless the timer is cancelled.
        refreshTimer=new Timer();
        refreshTimer.schedule(new TimerTask() {
            int i=0;
            @Override
            public void run() {
                ++i;
                // Cancels itself once success is recorded; a failure cancels it in onRefreshFail
                // instead.
                if(refreshState==REFRESH_COMPLETE){
                    refreshTimer.cancel();
                }
                if(i==TIMING_LENGTH)
                    handler.sendEmptyMessage(WHAT_TIMER_REFRESH_TIMEOUT);
            }
        }, 0,1000);
        // Calls the listener last, after the header and timer are set up, so a synchronous
        // onRefreshComplete still finds a timer to cancel.
        onRefresh();
    }

    /*
     * 滚动状态改变的时候ontouch事件没有结束时在调用
     * @see android.widget.AbsListView.OnScrollListener#onScroll(android.widget.
     * AbsListView, int, int, int)
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Counts include header and footer rows, because they come straight from the ListView.
        firstVisible=firstVisibleItem;
        visibleCount = visibleItemCount;
        totalItem=totalItemCount;
    }

    /*
     * 这个是滚动状态改变时调用的，如果滚动到最后一个item就自动加载更多
     * @see android.widget.AbsListView.OnScrollListener#onScrollStateChanged
     * (android.widget.AbsListView, int)
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // When every row fits on screen there is nothing to load more, so the footer is removed.
        if(visibleCount == totalItem&&getFooterViewsCount() != 0){
            removeFooterView(leadMore);
        }

        // Load-more starts only when scrolling has stopped, auto load is enabled, the last row is
        // in view, no load is running and the last drag went upward.
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && hasLeadMore
                && getLastVisiblePosition() == totalItem - 1 && leadState == LEAD_MORE_COMPLETE && moveDistance < 0) {
            isLeadMore = true;
        }else {
            isLeadMore = false;
        }
        if (isLeadMore) {
            // The footer is attached only if the list overflows the screen, and the list jumps to
            // the last row to reveal it.
            if (getFooterViewsCount() == 0 && visibleCount != totalItem) {
                addFooterView(leadMore, null, false);
                setSelection(totalItem - 1);
            }
            // Set before the listener is called so a second idle scroll cannot start a second
            // load.
            leadState = LEADING_MORE;
            changeFooterViewByState();
            isLeadMore=false;
            // Same nine-second timeout pattern as the refresh timer, delivering
            // WHAT_TIMER_LEAD_TIMEOUT to handleMessage.
            leadTimer = new Timer();
            leadTimer.schedule(new TimerTask() {
                int i=0;
                @Override
                public void run() {
                    ++i;
                    if(leadState==LEAD_MORE_COMPLETE){
                        leadTimer.cancel();
                    }
                    if(i==TIMING_LENGTH)
                        handler.sendEmptyMessage(WHAT_TIMER_LEAD_TIMEOUT);
                }
            }, 0,1000);
            onLeadMore();
        }
    }

    //下拉刷新的接口调用
    private void onRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    //上拉加载的接口调用
    private void onLeadMore() {
        if (refreshListener != null) {
            refreshListener.onLeadMore();
        }
    }

    /*
     * ontouch事件
     * @see android.widget.AbsListView#onTouchEvent(android.view.MotionEvent)
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Whatever happens here, the event is always passed to the ListView afterwards, so normal
        // scrolling goes on during a pull.
        if ( isRefreshable ){
            switch (event.getAction()) {
                //按下
                case MotionEvent.ACTION_DOWN: {
                    startY = (int) event.getY();
                    View firstItemView = getChildAt( 0 );       //滑动到头
                    // A gesture starting with the first child flush at the top can begin a pull at
                    // once.
                    if ( firstItemView != null && firstItemView.getTop() == 0 && !isRecorded ) {
                        isRecorded = true;
                    }
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    // A release during a refresh does nothing, so the running refresh and its
                    // timer are left alone.
                    if (refreshState != REFRESHING && refreshState != LOADING) {
                        // Released before the threshold: the header snaps back to hidden through
                        // the DONE case.
                        if (refreshState == PULL_To_REFRESH) {
                            refreshState = DONE;
                            changeHeaderViewByState();
                        }
                        // Released past the threshold: the header opens fully, a timeout timer
                        // starts, and the listener is told to refresh.
                        if (refreshState == RELEASE_To_REFRESH) {
                            refreshState = REFRESHING;
                            changeHeaderViewByState();
                            refreshTimer=new Timer();
                            refreshTimer.schedule(new TimerTask() {
                                int i=0;
                                @Override
                                public void run() {
                                    ++i;
                                    if(refreshState==REFRESH_COMPLETE){
                                        refreshTimer.cancel();
                                    }
                                    if(i==TIMING_LENGTH)
                                        handler.sendEmptyMessage(WHAT_TIMER_REFRESH_TIMEOUT);
                                }
                            }, 0,1000);
                            onRefresh();
                        }
                    }
                    // Clears gesture tracking so the next touch starts fresh.
                    isRecorded = false;
                    isBack = false;

                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    int tempY = (int) event.getY();
                    // Stored for onScrollStateChanged, which checks its sign to tell an upward
                    // drag.
                    moveDistance = tempY - startY;
                    // Also starts tracking once the list scrolls to its first row during a move
                    // that began lower down.
                    if (!isRecorded && firstVisible == 0) {
                        isRecorded = true;
                    }
                    // Dragging does nothing while refreshing, loading or showing the success
                    // message.
                    if (refreshState != REFRESHING && isRecorded && refreshState != LOADING && refreshState != REFRESH_COMPLETE) {
                        // The if blocks below run in this order on purpose, so one move can change
                        // state and then set the padding in the same event, as when DONE becomes
                        // PULL_To_REFRESH.
                        if (refreshState == RELEASE_To_REFRESH) {

                            setSelection(0);

                            // Moving back below the threshold returns to PULL_To_REFRESH; moving
                            // to or above the start point cancels back to DONE.
                            if (((tempY - startY) / RATIO < headContentHeight) && (tempY - startY) > 0) {
                                refreshState = PULL_To_REFRESH;
                                changeHeaderViewByState();
                            } else if (tempY - startY <= 0) {
                                refreshState = DONE;
                                changeHeaderViewByState();
                            }
                        }
                        if (refreshState == PULL_To_REFRESH) {
                            setSelection(0);

                            // For example, with a header height of 60, a drag of 180 gives 180 / 3
                            // = 60, which reaches the threshold and arms the release.
                            if (((tempY - startY) / RATIO >= headContentHeight)) {
                                refreshState = RELEASE_To_REFRESH;
                                isBack = true;
                                changeHeaderViewByState();
                            } else if (tempY - startY <= 0) {
                                refreshState = DONE;
                                changeHeaderViewByState();
                            }
                        }
                        // Any downward drag from rest begins a pull.
                        if (refreshState == DONE) {
                            if ((tempY - startY)>0) {
                                refreshState = PULL_To_REFRESH;
                                changeHeaderViewByState();
                            }
                        }
                        // For example, with a header height of 60, a drag of 90 gives padding -60
                        // + 30 = -30, so the header is half shown.
                        if ( refreshState == PULL_To_REFRESH ) {
                            headView.setPadding( 0,  -1 * headContentHeight + ( tempY - startY ) / RATIO, 0, 0 );
                        }
                        if ( refreshState == RELEASE_To_REFRESH ) {
                            // Same formula as above; past the threshold the padding goes positive,
                            // so the header is pushed further down with the finger.
                            headView.setPadding(0, (tempY - startY) / RATIO - headContentHeight, 0, 0);
                        }

                    }
                    break;
                }
            }
        }
        return super.onTouchEvent(event);
    }


    /**
     * 刷新UI状态
     */
    private void changeHeaderViewByState() {
        // Updates the header views to match refreshState; only the REFRESHING, DONE and completion
        // cases change the padding or start the hide animation.
        switch (refreshState) {
            case RELEASE_To_REFRESH:
                arrowImageView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                tipsTextview.setVisibility(View.VISIBLE);
                lastUpdatedTextView.setVisibility(View.VISIBLE);

                // Clearing first restarts the rotation even if an earlier one is still running;
                // fill-after keeps the arrow turned.
                arrowImageView.clearAnimation();
                arrowImageView.startAnimation(animation);
                tipsTextview.setText("松开刷新");
                break;

            case PULL_To_REFRESH:
                progressBar.setVisibility(View.GONE);
                tipsTextview.setVisibility(View.VISIBLE);
                lastUpdatedTextView.setVisibility(View.VISIBLE);
                arrowImageView.clearAnimation();
                arrowImageView.setVisibility(View.VISIBLE);
                // Plays the reverse rotation only when coming back from RELEASE_To_REFRESH, and
                // clears the flag so it runs once.
                if (isBack) {
                    isBack = false;
                    arrowImageView.clearAnimation();
                    arrowImageView.startAnimation(reverseAnimation);
                    tipsTextview.setText("下拉刷新");
                } else {
                    tipsTextview.setText("下拉刷新");
                }
                break;

            case REFRESHING:
                // Zero top padding shows the whole header while the refresh runs.
                headView.setPadding(0, 0, 0, 0);
                progressBar.setVisibility(View.VISIBLE);
                arrowImageView.clearAnimation();
                arrowImageView.setVisibility(View.GONE);
                tipsTextview.setText("正在刷新 ...");
                lastUpdatedTextView.setVisibility(View.VISIBLE);
                break;

            case DONE:
                // Hides the header again and restores the arrow image, which the completion cases
                // hid.
                headView.setPadding(0, -1 * headContentHeight, 0, 0);
                progressBar.setVisibility(View.GONE);
                arrowImageView.clearAnimation();
                arrowImageView.setImageResource(R.drawable.refresh_arrow);
                tipsTextview.setText("下拉刷新已经加载完毕... ");
                lastUpdatedTextView.setVisibility(View.VISIBLE);
                break;
            case REFRESH_COMPLETE:
                progressBar.setVisibility(View.GONE);
                arrowImageView.clearAnimation();
                arrowImageView.setImageResource(R.drawable.refresh_arrow);
                arrowImageView.setVisibility(View.GONE);
                tipsTextview.setText("刷新成功");
                lastUpdatedTextView.setVisibility(View.GONE);
                // The header stays visible with the result text until hideHeadView slides it away.
                hideHeadView();
                break;
            case REFRESH_COMPLETE_FAIL:
                progressBar.setVisibility(View.GONE);
                arrowImageView.clearAnimation();
                arrowImageView.setImageResource(R.drawable.refresh_arrow);
                arrowImageView.setVisibility(View.GONE);
                tipsTextview.setText("刷新失败");
                lastUpdatedTextView.setVisibility(View.GONE);
                hideHeadView();
                break;

        }
    }

    /**
     * 刷新状态改变脚的状态
     */
    private void changeFooterViewByState() {
        // Only the two load states change the footer; the spinner's frame animation runs only
        // while loading.
        switch (leadState) {
            case LEAD_MORE_COMPLETE:
                ivLeadMore.setVisibility(View.GONE);
                tvLeadMore.setText("加载更多");
                animationDrawable.stop();
                break;
            case LEADING_MORE:
                ivLeadMore.setVisibility(View.VISIBLE);
                tvLeadMore.setText("正在加载");
                animationDrawable.start();
                break;

        }
    }

    private void hideHeadView() {
        // refreshState is set to DONE only when the slide finishes, so dragging stays blocked
        // during a successful hide.
        Animation.AnimationListener animationListener = new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                refreshState = DONE;

            }
        };
        // Runs the hide over 1000 ms.
        animHideShowView(headView, animationListener, 1000);
    }

    private class HideHeadViewTask extends AsyncTask<Void, Integer, Void> {

        public long showTime = 500;
        public long hideTime = 500;


        @Override
        protected Void doInBackground(Void... params) {

            float stepRatio = 10f / hideTime;
            final int contentHeight = headContentHeight;

            try {
                int i = (int) (stepRatio * contentHeight);

                int padding = 0;
                Thread.sleep(showTime);
                while (true) {
                    Thread.sleep(1);
                    padding -= i;
                    if (padding <= -headContentHeight) {
                        padding = -headContentHeight;
                        publishProgress(padding);
                        refreshState = DONE;
                        break;
                    } else {
                        publishProgress(padding);
                    }
                }
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            headView.setPadding(0, values[0], 0, 0);
        }
    }

    /**
     * Always changes headView's padding, whatever view runs the animation.
     */
    private void animHideShowView(View view, Animation.AnimationListener animationListener, int animTime) {
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                int padding = 0;
                // The final frame is set exactly to the hidden padding so rounding cannot leave
                // part of the header visible.
                if ( interpolatedTime == 1f ) {
                    padding = -headContentHeight;
                }else if ( interpolatedTime >= 0.f && interpolatedTime <= 0.5f ) {
                    padding = padding;
                } else {
                    // Over the second half of interpolated time, padding moves linearly to minus
                    // the height; for example, with a height of 60 and an interpolated time of
                    // 0.75, padding is -(0.25 × 2 × 60) = -30.
                    padding = padding - (int)((interpolatedTime - 0.5) * 2 * headContentHeight);
                }
                headView.setPadding(0, padding, 0, 0);
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        if( animationListener != null)
            animation.setAnimationListener(animationListener);
        animation.setDuration( animTime);
        // An accelerate factor of 2 maps time t to t to the fourth power, so the interpolated
        // value reaches 0.5 only at about 84% of the duration; the header stays fully visible for
        // roughly 840 of the 1000 ms and then slides up quickly.
        animation.setInterpolator(new AccelerateInterpolator(2f));
        view.startAnimation(animation);
    }

    // 预先测量头部，以便在布局前得到其高度
    private void measureView(View child) {
        // Views inflated without a parent have no layout params, so full width and wrapped height
        // are assumed.
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Width is measured against an unspecified zero-size parent, so it has no real width
        // constraint.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0,
                0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        // A fixed positive height is measured exactly; match or wrap heights are measured
        // unconstrained, so the header takes its natural content height.
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
                    MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0,
                    MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

}
