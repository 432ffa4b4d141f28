package com.zaldetix.main;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.zaldetix.Adapter.ChatList_adapter;
import com.zaldetix.Model.JUserScringo;
import com.zaldetix.Model.UserScrino;
import com.zaldetix.utils.GenerliseClass;
import com.zaldetix.utils.PrefUtils;
import com.utils.Common.AppConstant;
import com.utils.Common.RequestParams;
import com.utils.view.FragmentTransecation;
import com.utils.view.ViewFinder;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The Class ChatUsersList.
 */
public class ChatUsersList extends Fragment implements View.OnClickListener
{

    /** The Constant TAG. */
    private final String TAG = ChatUsersList.class.getName();

    /** The finder. */
    ViewFinder finder;

    /** The lv_chatlist. */
    ListView lv_chatlist;

    /** The ll_root_. */
    LinearLayout ll_root_;

    /** The listUserScringo. */
    ArrayList<UserScrino> listUserScringo;

    /** The adapter. */
    ChatList_adapter adapter;

    /** The Constant withSidebar. */
    private static final boolean withSidebar = false;

    /** The user id. */
    String userId;

    /** The rp. */
    RequestParams rp;

    /*
     * (non-Javadoc)
     * 
     * @see android.support.v4.app.Fragment#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        rp = new RequestParams();
        userId = PrefUtils.getString(getActivity(), "userid", "");
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater,
     * android.view.ViewGroup, android.os.Bundle)
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        // The layout is inflated with attachToRoot false because the fragment manager adds the
        // returned view to the container itself. The host activity must be a Mainmenu, since the
        // next line casts it without a check.
        View view = inflater.inflate(R.layout.chatlist, container, false);
        ((Mainmenu) getActivity()).getSlidingMenu().setSlidingEnabled(true);

        finder = new ViewFinder(view);
        lv_chatlist = (ListView) view.findViewById(R.id.lv_chatlist);
        ll_root_ = (LinearLayout) finder.find(R.id.ll_root_chat_list);

        // ---------get chat users---------
        StringRequest getChatUsers = new StringRequest(Request.Method.POST,
                "http://www.datingapp.example/api/user/scringouserlist",
                rp.reqScringoUserlist(userId), createSuccessListner(),
                createErrorListener());
        getChatUsers.setTag("scringouserlist");
        ApplicationController.getInstance().addToRequestQueue(getChatUsers);

        GenerliseClass.setBackground(ll_root_, getActivity());

        lv_chatlist.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id)
            {
            }
        });

        return view;
    }// ..end onCreateView()

    @Override
    public void onResume()
    {
        super.onResume();

        // This runs on every resume, so the shared action-bar buttons are reset each time this
        // screen returns to the foreground. The instanceof check skips all of it for any other
        // host.
        if (getActivity() instanceof Mainmenu)
        {
            Mainmenu mainMenu = (Mainmenu) getActivity();
            // The video button is given the chats tag and the photo button the notification tag,
            // each with a matching icon, and both are handed to Mainmenu, which opens them by
            // tag; the user-info button is hidden.
            mainMenu.ib_user_video_action_bar
                    .setBackgroundResource(R.drawable.icon_news_pressed);
            mainMenu.ib_user_video_action_bar
                    .setTag(AppConstant.CHATS_CONST);
            mainMenu.ib_user_video_action_bar.setVisibility(View.VISIBLE);
            mainMenu.ib_user_video_action_bar.setOnClickListener(mainMenu);

            mainMenu.ib_userphoto_action_bar
                    .setBackgroundResource(R.drawable.icon_notiphication);
            mainMenu.ib_userphoto_action_bar
                    .setTag(AppConstant.NOTIFICATION_CONST);
            mainMenu.ib_userphoto_action_bar.setVisibility(View.VISIBLE);
            mainMenu.ib_userphoto_action_bar.setOnClickListener(mainMenu);
            mainMenu.ib_userinfo_action_bar.setVisibility(View.GONE);
            mainMenu.img_logo_action_bar.setVisibility(View.VISIBLE);
        }

    }// ..end onResume()

    /*
     * (non-Javadoc)
     * 
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v)
    {

        switch (v.getId())
        {
            default:
                break;
        }

    }

    /**
     * The served chat users, each with its unread count from the device's database, fill the
     * list.
     */
    private Response.Listener<String> createSuccessListner()
    {
        return new Response.Listener<String>()
        {
            @Override
            public void onResponse(String response)
            {
                JUserScringo jUserScringo = new Gson().fromJson(response,
                        JUserScringo.class);
                listUserScringo = new ArrayList<UserScrino>(
                        Arrays.asList(jUserScringo.getUserScrino()));
                DatabaseHandler db = new DatabaseHandler(getActivity(), null,
                        null, 1);
                for (UserScrino user : listUserScringo)
                {
                    user.setUnread_msg_count(db.getUnreadMsgCount(user
                            .getIUserId()));
                }
                db.close();
                adapter = new ChatList_adapter(getActivity(), listUserScringo);
                lv_chatlist.setAdapter(adapter);
            }
        };
    }

    private Response.ErrorListener createErrorListener()
    {
        return new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                Log.v("Error", "error");
            }
        };
    }

    /**
     * Replace fragment.
     * 
     * @param newFragment
     *            the new fragment
     */
    public void replaceFragment(final Fragment newFragment)
    {
        // The Handler binds to the calling thread's Looper, so this must run on the main thread;
        // the transaction is then posted AppConstant.ANIMATION_DELAY milliseconds later rather
        // than run at once.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable()
        {

            @Override
            public void run()
            {
                // This fragment and its TAG are passed with the new fragment.
                FragmentTransecation.fragmenTransction(newFragment,
                        ChatUsersList.this, TAG);

            }
        }, AppConstant.ANIMATION_DELAY);

    }// ..end
     // replaceFragment(Fragment

    /*
     * (non-Javadoc)
     * 
     * @see android.support.v4.app.Fragment#onStart()
     */
    @Override
    public void onStart()
    {
        super.onStart();

    }

    /*
     * (non-Javadoc)
     * 
     * @see android.support.v4.app.Fragment#onStop()
     */
    @Override
    public void onStop()
    {
        super.onStop();

    }

}
