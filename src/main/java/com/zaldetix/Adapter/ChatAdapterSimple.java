/*
 * Turns a list of ChatSetGet messages into chat rows for a list view. Each row's layout holds two
 * bubbles, and the bubble that is not used is hidden. The choice depends only on whether the
 * message sender matches one fixed string. The count and item methods read the list passed to the
 * constructor on every call, so changes to that list show up the next time the view asks.
 */
package com.zaldetix.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldetix.Model.ChatSetGet;
import com.zaldetix.main.R;

import java.util.ArrayList;

public class ChatAdapterSimple extends BaseAdapter
{
    private static final String CLASS_TAG ="ChatAdapter" ;
    private final Context mContext;
    private ArrayList<ChatSetGet> list_chat;

    

    public ChatAdapterSimple(Context context, ArrayList<ChatSetGet> list_chat)
    {
        this.mContext = context;
        this.list_chat = list_chat;
    }

   

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
    	LayoutInflater mInflator = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	// A new row is inflated on every call and convertView is thrown away, so rows are never
    	// reused. Because of that, each row starts with both bubbles visible before one is hidden.
    	convertView = mInflator
				.inflate(R.layout.inflator_chat, null);
    	TextView tv_self_chat_desc=(TextView)convertView.findViewById(R.id.tv_self_chat_desc);
    	TextView tv_opponent_chat_desc=(TextView)convertView.findViewById(R.id.tv_opponent_chat_desc);
    	LinearLayout ll_opponent_chat=(LinearLayout)convertView.findViewById(R.id.ll_opponent_chat);
    	LinearLayout ll_self_chat=(LinearLayout)convertView.findViewById(R.id.ll_self_chat);
          
    	// The comparison ignores case, so a sender of "ABC" also fills the first bubble and hides
    	// the opponent one. Any other sender fills the opponent bubble instead. A null sender
    	// throws here.
    	if(list_chat.get(position).getFrom().equalsIgnoreCase("abc"))
    	{
    	tv_self_chat_desc.setText(list_chat.get(position).getText().toString());
    	ll_opponent_chat.setVisibility(View.GONE);
    	
    	}
    	else
    	{
    		tv_opponent_chat_desc.setText(list_chat.get(position).getText().toString());
    		ll_self_chat.setVisibility(View.GONE);
    	}
    	
        return convertView;
    }

    @Override
    public int getCount() {

		return list_chat.size();
	}

    @Override
    public ChatSetGet getItem(int position) {
		return list_chat.get(position);
	}

    @Override
    public long getItemId(int position) {
		// The position doubles as the id, so an id names a slot in the list, not a particular
		// message.
		return position;
	}

   }
