package com.dalrolix.yaqishi.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrolix.yaqishi.httpapi.ApiClient;

import com.dalrolix.yaqishi.callback.DebouncedClickListener;
import com.dalrolix.yaqishi.callback.ObservableCallback;

import com.google.gson.Gson;
import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.httpapi.ObservableCom;
import com.dalrolix.yaqishi.pojo.BaseRP;
import com.dalrolix.yaqishi.pojo.ConverSationBean;
import com.dalrolix.yaqishi.pojo.KeFuChatBean;
import com.dalrolix.yaqishi.pojo.ListMsgBean;
import com.dalrolix.yaqishi.utlis.BarUtils;
import com.dalrolix.yaqishi.utlis.MyLog;
import com.dalrolix.yaqishi.utlis.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import com.dalrolix.yaqishi.adapter.BaseRecyclerAdapter;
import com.dalrolix.yaqishi.adapter.ConversationAdapter;
import com.dalrolix.yaqishi.adapter.ItemViewHolder;
import com.dalrolix.yaqishi.ui.account.LoginActivity;
import com.dalrolix.yaqishi.ui.message.ChatActivity;

/**
 * Conversation list that merges two server lists and refreshes itself on resume and whenever a
 * "com.dalrolix.yaqishi.content" or "com.dalrolix.yaqishi.register" broadcast arrives.
 */
public class MsgListActivity extends BaseActivity {

    public RecyclerView chatRv;
    public Button btnBack;
    public TextView yijianBtn;
    public ConversationAdapter chatAdapter;
    public List<ConverSationBean.ConverSationRP.RowsBean> chatList;
    public List<KeFuChatBean> kefuList;
    public List<ConverSationBean.ConverSationRP.RowsBean> kefuZhuanhuan;
    public ChatMessageReceiver chatMessageReceiver;
    public RelativeLayout top_title;
    @Override
    public int layout() {
        return R.layout.msglist_layout;
    }

    @Override
    public void initDate() {

    }
    @Override
    public void initEvent() {
        // The position indexes chatList, whose front holds the converted kefuList entries, so a
        // tap can open either kind of row.
        chatAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int p, ItemViewHolder viewHolder, boolean nochang) {
                Intent intent = new Intent(MsgListActivity.this,ChatActivity.class);
                intent.putExtra("title",chatList.get(p).getNick_name());
                intent.putExtra("targetId",chatList.get(p).getName());
                intent.putExtra("headImage",chatList.get(p).getAvatar());
                startActivity(intent);
            }
        });

        btnBack.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onIClick(View view) {
                finish();
            }
            @Override
            public void onAgain(View view) {
            }
        });
        yijianBtn.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onIClick(View view) {
                showLoading();
                ApiClient.markAllRead(new ObservableCom(new ObservableCallback() {
                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onSucess(BaseRP rp) {
                        dismissLoading();
                        showToast("一键已读操作成功");
                        // Unread counts are reset locally instead of refetching the list, so the
                        // screen matches the server without another round trip.
                        for (int i = 0; i < chatList.size(); i++) {
                            chatList.get(i).setUnread("0");
                        }
                        chatAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void tokenDeadline() {
                        dismissLoading();
                        JumpToActivityNoFinish(LoginActivity.class);
                    }

                    @Override
                    public void onDone() {
                    }

                },MsgListActivity.this));
            }

            @Override
            public void onAgain(View view) {

            }
        });
    }

    @Override
    public void initView() {
        top_title = findViewById(R.id.top_title);
        int top = BarUtils.getStatusBarHeight();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)top_title.getLayoutParams();
        layoutParams.topMargin = top;
        BarUtils.FullScreen(this,"#F2F2F2");
        BarUtils.setStatusBarTextColor(this,true);
        chatRv = findViewById(R.id.chat_rv);
        btnBack = findViewById(R.id.btn_back);
        yijianBtn =findViewById(R.id.yijian_btn);
        chatList = new ArrayList<>();
        kefuList = new ArrayList<>();
        kefuZhuanhuan = new ArrayList<>();
        chatAdapter = new ConversationAdapter(R.layout.chat_item,chatList,this);
        int m10 = dp2px(this,10);
        chatRv.addItemDecoration(new SpacesItemDecoration(m10, m10,0,0));

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        chatRv.setLayoutManager(linearLayoutManager1);
        chatRv.setAdapter(chatAdapter);
        chatAdapter.notifyDataSetChanged();
    }

    @Override
    public void activityForResult(int requestCode, Intent data) {

    }

    @Override
    public void onDestroy() {
        dismissLoading();
        super.onDestroy();
    }

    @Override
    public void onPause(){
        super.onPause();
        // Both receivers are registered in onResume, so each pause must unregister exactly the
        // pair that the last resume registered.
        unregisterReceiver(reciver);
        unregisterReceiver(chatMessageReceiver);
    }

    private void doRegisterReceiver() {
        // A new receiver object is made on every resume, and the field always holds the one that
        // onPause will unregister.
        chatMessageReceiver = new ChatMessageReceiver();
        IntentFilter filter = new IntentFilter("com.dalrolix.yaqishi.content");
        registerReceiver(chatMessageReceiver, filter);
    }

    public class ChatMessageReceiver extends BroadcastReceiver {
        private ChatMessageReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String messageJson = intent.getStringExtra("message");
            MyLog.d("ChatActivity","接受到的消息" + messageJson);
            // A null bean (for example from a null or empty extra) skips all handling.
            ListMsgBean.CallBackMsg bean = new Gson().fromJson(messageJson, ListMsgBean.CallBackMsg.class);
            if (bean != null ) {
                switch (bean.getAction_type()) {
                    case "callback":
                        //回执后 接收到消息

                        break;
                    case "normal":
                        //普通消息
                        String type = bean.getMsg_type();
                        switch (type) {
                            case "mapTxt":
                            case "text":
                                String message = bean.getMessage();
                                // For "[face-12]" the "-" of the tag is at 5 and the next "]" at 8, so
                                // substring(6, 8) gives "12". Without "]" the last character is
                                // dropped instead. The result is only logged.
                                if (message.contains("[face-")) {
                                    int i = message.indexOf("[face-") + 5;
                                    int j = message.indexOf("]", i);
                                    if (j != -1) {
                                        message = message.substring(i + 1, j);
                                    } else {
                                        message = message.substring(i + 1, Math.max(i + 1, message.length() - 1));
                                    }
                                }

                                MyLog.e("JWebSocketClientService"," 截取的" + message);
                                break;
                            case "image":
                                bean.getMedia_url();
                                break;
                            default:
                                bean.getUrl();
                                break;
                        }
                        // Any normal message triggers a full reload. The lists are cleared first
                        // so the two-step fetch starts from empty.
                        chatList.clear();
                        kefuList.clear();
                        kefuZhuanhuan.clear();
                        chatAdapter.notifyDataSetChanged();
                        ApiClient.getKefuList(observableCom1);
                        break;
                    case "command":
                        //命令消息
                        break;
                }
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        BarUtils.FullScreen(this,"#F2F2F2");
        BarUtils.setStatusBarTextColor(this,true);
        // Registration happens here rather than in onCreate to pair with the unregister in
        // onPause.
        doRegisterReceiver();
        registerReceiver(reciver,new IntentFilter("com.dalrolix.yaqishi.register"));
        // Every resume reloads the whole list. The result of getConversations is handled by
        // observableCom1, which then chains to observableCom.
        showLoading();
        chatList.clear();
        kefuList.clear();
        kefuZhuanhuan.clear();
        chatAdapter.notifyDataSetChanged();
        ApiClient.getKefuList(observableCom1);
    }
    /**
     * Second step of the reload. The rows it receives are merged with the kefuList filled by the
     * first step, and the merged result becomes chatList.
     */
    public ObservableCom observableCom = new ObservableCom(new ObservableCallback<ConverSationBean.ConverSationRP, Object>() {
        @Override
        public void onError(Throwable e) {
            dismissLoading();
            showToast(e.getMessage());
        }

        @Override
        public void onSucess(BaseRP<ConverSationBean.ConverSationRP, Object> rp) {
            dismissLoading();
            chatList.clear();
            kefuZhuanhuan.clear();
            if (rp != null ) {
                if (rp.getContent() != null) {
                    List<ConverSationBean.ConverSationRP.RowsBean> rowsBeans = rp.getContent().getRow();

                    //这里进行数据合并  先按照user-id 相同的合并
                    if (kefuList.size() > 0) {
                        for (int i = 0; i < kefuList.size(); i++) {
                            for (int j = 0; j < rowsBeans.size() ; j++ ) {
                                if (rowsBeans.get(j).getName().equals(kefuList.get(i).getCust_id())) {
                                    KeFuChatBean bean = kefuList.get(i);
                                    bean.setLastMsg(rowsBeans.get(j).getLast_msg());
                                    bean.setLastTime(rowsBeans.get(j).getLast_time());
                                    bean.setUnread(rowsBeans.get(j).getUnread());
                                    bean.setAvatar(rowsBeans.get(j).getAvatar());
                                    kefuList.remove(i);
                                    kefuList.add(i,bean);
                                    rowsBeans.remove(j);
                                    // The index is stepped back before the outer i++, so for i > 0
                                    // the same kefu index is checked again after a match.
                                    i = i > 0 ? i - 1 : 0;
                                    break;
                                }
                            }

                        }
                        chatList.addAll(rowsBeans);
                    }else {
                        chatList.addAll(rp.getContent().getRow());
                    }
                }
            }

            // Each kefu entry is rebuilt as a RowsBean so the adapter can show both kinds from one
            // list type.
            for (int i = 0; i < kefuList.size(); i++) {
                KeFuChatBean bean = kefuList.get(i);
                ConverSationBean.ConverSationRP.RowsBean bean1 = new ConverSationBean.ConverSationRP.RowsBean();
                bean1.setName(bean.getCust_id());
                // The avatar copied from a matched row wins. When it is empty, the cust_img of the
                // kefu entry is used instead.
                if (TextUtils.isEmpty(bean.getAvatar())) {
                    bean1.setAvatar(bean.getCust_img());
                }else {
                    bean1.setAvatar(bean.getAvatar());
                }

                bean1.setLast_msg(bean.getLastMsg());
                bean1.setLast_time(bean.getLastTime());
                bean1.setMobile(bean.getCustMobile());
                bean1.setNick_name(bean.getCs_name());
                bean1.setUnread(bean.getUnread());
                kefuZhuanhuan.add(bean1);
            }
            if (kefuZhuanhuan.size() > 0) {
                //对于客服列表的放到对话列表的最前面
                chatList.addAll(0,kefuZhuanhuan);
            }
            chatAdapter.notifyDataSetChanged();
        }

        @Override
        public void tokenDeadline() {
            dismissLoading();
            JumpToActivityNoFinish(LoginActivity.class);
        }

        @Override
        public void onDone() {
        }

    }, this);
    /**
     * First step of the reload. It replaces kefuList with the response and then requests the rows
     * that observableCom merges in.
     */
    public ObservableCom observableCom1 = new ObservableCom(new ObservableCallback<List<KeFuChatBean>, Object>() {
        @Override
        public void onError(Throwable e) {
            dismissLoading();
            showToast(e.getMessage());
        }

        @Override
        public void onSucess(BaseRP<List<KeFuChatBean>, Object> rp) {
            dismissLoading();
            // The lists are cleared again here, so results from an earlier overlapping reload do
            // not pile up.
            chatList.clear();
            kefuList.clear();
            kefuZhuanhuan.clear();
            if (rp != null) {
                if (rp.getContent() != null) {
                    kefuList.addAll(rp.getContent());
                }
            }
            chatAdapter.notifyDataSetChanged();
            // The first step's callback dismissed the loading indicator, so it is shown again for
            // the chained request.
            showLoading();
            ApiClient.getConversationList(observableCom,"","1");
        }

        @Override
        public void tokenDeadline() {
            dismissLoading();
            JumpToActivityNoFinish(LoginActivity.class);
        }

        @Override
        public void onDone() {
        }

    }, this);
    private final BroadcastReceiver reciver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            chatList.clear();
            kefuList.clear();
            kefuZhuanhuan.clear();
            chatAdapter.notifyDataSetChanged();
            ApiClient.getKefuList(observableCom1);
        }
    };


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop(){
        super.onStop();
    }


}
