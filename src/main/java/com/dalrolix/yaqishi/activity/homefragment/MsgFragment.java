/*
 * Lists conversations in a RecyclerView and opens ChatActivity for the tapped one. The host fills
 * the list through upDate, which replaces chatList's contents in place because the adapter and the
 * click handler both read that same instance. The feedback button forwards its view id to
 * mListener, leaving the response to whoever set the listener.
 */
package com.dalrolix.yaqishi.activity.homefragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrolix.yaqishi.callback.DebouncedClickListener;

import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.ui.message.ChatActivity;
import com.dalrolix.yaqishi.pojo.ConverSationBean;
import com.dalrolix.yaqishi.pojo.KeFuChatBean;
import com.dalrolix.yaqishi.utlis.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import com.dalrolix.yaqishi.adapter.BaseRecyclerAdapter;
import com.dalrolix.yaqishi.adapter.ItemViewHolder;
import com.dalrolix.yaqishi.adapter.ConversationAdapter;

public class MsgFragment extends BaseFragment {
    public RecyclerView chatRv;
    public Button btnBack;
    public ConversationAdapter chatAdapter;
    public List<ConverSationBean.ConverSationRP.RowsBean> chatList;
    public List<KeFuChatBean> kefuList;
    public List<ConverSationBean.ConverSationRP.RowsBean> kefuZhuanhuan;
    public TextView yijianBtn;

    public static MsgFragment getInstance() {
        return new MsgFragment();
    }

    @Override
    public int setLayoutResourceID() {
        return 2131427401;
    }

    @Override
    public void setUpView() {
        chatRv = (RecyclerView) getContentView().findViewById(R.id.id_conversation_rv);
        btnBack = (Button) getContentView().findViewById(R.id.btn_back);
        yijianBtn = (TextView) getContentView().findViewById(R.id.msg_to_yijian);
        // These lists are created on every setUpView call. chatList must be the instance passed to
        // the adapter below, because item clicks index into it.
        chatList = new ArrayList<>();
        kefuList = new ArrayList<>();
        kefuZhuanhuan = new ArrayList<>();

        chatAdapter = new ConversationAdapter(2131427640, chatList, getMContext());
        // Converts 10 dp to pixels so the gap between items has the same physical size on every
        // screen density.
        int spacing = dp2px(getMContext(), 10.0f);
        SpacesItemDecoration decoration = new SpacesItemDecoration(spacing, spacing, 0, 0);
        chatRv.addItemDecoration(decoration);
        chatRv.setLayoutManager(new LinearLayoutManager(getMContext()));
        chatRv.setAdapter(chatAdapter);
        chatAdapter.notifyDataSetChanged();
        chatAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ItemViewHolder viewHolder, boolean onBindView) {
                Intent intent = new Intent(getMContext(), ChatActivity.class);
                intent.putExtra("title", chatList.get(position).getNick_name());
                intent.putExtra("targetId", chatList.get(position).getName());
                intent.putExtra("headImage", chatList.get(position).getAvatar());
                startActivity(intent);
            }
        });
        btnBack.setVisibility(View.GONE);
        yijianBtn.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onIClick(View v) {
                // Passes only the view id with a null payload, leaving the host to decide what the
                // tap does.
                mListener.todoSomething(v.getId(), null);
            }

            @Override
            public void onAgain(View v) {
            }
        });
    }

    @Override
    public void setUpData() {

    }

    /**
     * A null or empty list clears the conversations, and the adapter redraws in both cases.
     */
    public void upDate(List<ConverSationBean.ConverSationRP.RowsBean> list) {
        chatList.clear();
        if (list != null && list.size() > 0) {
            chatList.addAll(list);
        }
        chatAdapter.notifyDataSetChanged();
    }
}
