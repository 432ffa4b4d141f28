package com.zaldetix.main;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zaldetix.Adapter.ChatAdapterSimple;
import com.zaldetix.Model.ChatSetGet;

import java.util.ArrayList;

/**
 * The Class ChatFragment.
 */
public class ChatFragment extends Fragment
{

    /** The Constant TAG. */
    private final String TAG = ChatFragment.class.getName();

    /** The tv_chat_lable. */
    TextView tv_chat_lable;

    /** The lv_chat. */
    ListView lv_chat;

    /** The et_chat. */
    EditText et_chat;

    /** The context. */
    Context context;

    /** The img_smiley. */
    private ImageView img_smiley, img_send_chat;

    /** The rl_root_chat. */
    RelativeLayout rl_root_chat;

    /** The old_chat_count. */
    int old_chat_count;

    /** The list_chat. */
    ArrayList<ChatSetGet> list_chat;

    /** The pd. */
    ProgressDialog pd;

    /** The gameId. */
    String gameId;

    /** The flag. */
    int flag = 0;

    /** The gson. */
    Gson gson;

    /** The chat_adapter. */
    ChatAdapterSimple chat_adapter;

    /** The img_group_chat. */
    private ImageView img_group_chat;

    /** The m handler. */
    Handler mHandler;

}// ..end class
