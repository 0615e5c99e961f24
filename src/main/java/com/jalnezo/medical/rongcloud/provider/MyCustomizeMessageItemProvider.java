/*
 * Draws RichContentMessage items for leave and phone-change notices as cards with a title,
 * content, image, time and unread dot, and builds their list summary text. Both bindView and
 * getContentSummary read a JSON extra holding itemtype and an optional leave_state. They then pick
 * English or Chinese text by AppSharedPreferencesUtils.isEnglishEvo(), swapping fixed submission
 * and outcome sentences between the two languages. A JSON failure, such as a null extra parsed as
 * an empty string or a missing itemtype, leaves the message's own title and content in place.
 */
package com.jalnezo.medical.rongcloud.provider;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnezo.medical.R;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.WorkConstants;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utils.RongDateUtils;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.message.RichContentMessage;

import org.json.JSONException;
import org.json.JSONObject;

@ProviderTag(messageContent = RichContentMessage.class, showPortrait = false, showSummaryWithName = false)
public class MyCustomizeMessageItemProvider extends IContainerItemProvider.MessageProvider<RichContentMessage> {

    /**
     * Caches the child views found once in newView, so bindView reuses them through the view's tag
     * instead of searching the layout on every bind.
     */
    class ViewHolder {
        LinearLayout rcLayout;
        TextView tvTitle;
        TextView tvContent;
        AsyncImageView asyncImageView;
        TextView tvTime;
        ImageView ivReadStatus;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflated with a null parent, so the layout root's params are not resolved against the
        // list; the holder set as the tag below is what bindView depends on.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_customize_message_provider, null);
        ViewHolder holder = new ViewHolder();
        holder.rcLayout = (LinearLayout) view.findViewById(R.id.rc_layout);
        holder.tvTitle = (TextView) view.findViewById(R.id.rc_title);
        holder.tvTime = (TextView) view.findViewById(R.id.rc_time);
        holder.tvContent = (TextView) view.findViewById(R.id.rc_content);
        holder.asyncImageView = (AsyncImageView) view.findViewById(R.id.rc_img);
        holder.ivReadStatus = (ImageView) view.findViewById(R.id.iv_read_status);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, RichContentMessage content, UIMessage message) {
        // Works only on views made by newView, since any other tag fails this cast.
        ViewHolder holder = (ViewHolder) v.getTag();

        // These raw values stay on screen whenever the JSON branch below sets nothing, for example
        // when an itemtype matches neither constant.
        holder.tvTitle.setText(content.getTitle());
        holder.tvContent.setText(content.getContent());

        try {
            // A null extra becomes an empty string, which the JSONObject constructor rejects with
            // JSONException, so the catch skips all language handling; a missing itemtype throws
            // the same way.
            JSONObject jsonObject = new JSONObject(content.getExtra() == null ? "" : content.getExtra());
            int itemtype=jsonObject.getInt("itemtype");

            if (AppSharedPreferencesUtils.isEnglishEvo()) {
                // leave_state marks an outcome notice and is compared as a string here, so only
                // "1" (passed) and "-1" (rejected) replace the content; any other value keeps the
                // English title with the original content.
                if (jsonObject.has("leave_state")) {
                    String leave_state = jsonObject.getString("leave_state");
                    if(itemtype==WorkConstants.WORK_LEAVE){
                        holder.tvTitle.setText("Ask for leave");
                        if (leave_state.equals("1")) {
                            holder.tvContent.setText("Your application for leave has passed");
                        } else if (leave_state.equals("-1")) {
                            holder.tvContent.setText("Your application for leave has been rejected, please resubmit");
                        }
                    }else if(itemtype==WorkConstants.WORK_PHONE_CHANGE){
                        holder.tvTitle.setText("Phone changed");
                        if (leave_state.equals("1")) {
                            holder.tvContent.setText("Your mobile phone change application has passed");
                        } else if (leave_state.equals("-1")) {
                            holder.tvContent.setText("Your mobile phone change application is rejected, please resubmit");
                        }
                    }
                } else {
                    //不是自己发送的消息
                    if (!content.getContent().contains("You")) {
                        String tipsContent=content.getContent();
                        if(itemtype==WorkConstants.WORK_LEAVE){
                            tipsContent = content.getContent().replace("你已提交了请假申请，请等待审核", "You have submitted your application for [Ask for leave]，Please wait for approval");
                            holder.tvTitle.setText("Ask for leave");
                        }else if(itemtype==WorkConstants.WORK_PHONE_CHANGE){
                            tipsContent = content.getContent().replace("你已提交了手机变更申请，请等待审核", "You have submitted your application for [Phone changed]，Please wait for approval");
                            holder.tvTitle.setText("Phone changed");
                        }
                        holder.tvContent.setText(tipsContent);
                    }
                }
            } else {
                // Chinese mode rewrites only submission notices (no leave_state) whose text
                // contains "You"; outcome notices and texts without "You" keep their original
                // title and content.
                if (!jsonObject.has("leave_state")) {
                    //是自己发送的消息
                    if (content.getContent().contains("You")) {
                        String tipsContent=content.getContent();
                        if(itemtype==WorkConstants.WORK_LEAVE){
                            holder.tvTitle.setText("请假");
                            tipsContent = content.getContent().replace("You have submitted your application for [Ask for leave]，Please wait for approval", "你已提交了请假申请，请等待审核");
                        }else if(itemtype==WorkConstants.WORK_PHONE_CHANGE){
                            holder.tvTitle.setText("手机变更");
                            tipsContent = content.getContent().replace("You have submitted your application for [Phone changed]，Please wait for approval", "你已提交了手机变更申请，请等待审核");
                        }
                        holder.tvContent.setText(tipsContent);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs after the try block, so the image, time and read indicator are set even when the
        // JSON could not be parsed.
        holder.asyncImageView.setResource(Uri.parse(content.getImgUrl()));
        String sendTime = RongDateUtils.getConversationFormatDate(message.getSentTime(), v.getContext());
        holder.tvTime.setText(sendTime);

        // The dot follows the received status's download flag: set means hidden, cleared means
        // shown.
        if (message.getReceivedStatus().isDownload()) {//已读
            holder.ivReadStatus.setVisibility(View.GONE);
        } else {//未读
            holder.ivReadStatus.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Spannable getSummary(UIMessage data) {
        return null;
    }

    @Override
    public void onItemClick(View view, int position, RichContentMessage content, UIMessage message) {

    }

    @Override
    public Spannable getContentSummary(RichContentMessage data) {
        // Builds the conversation-list preview with the language rules of bindView, but also
        // rewrites Chinese outcome sentences and reads leave_state as an int. On JSONException it
        // falls back to the raw content, and an unmatched itemtype returns the content unchanged.
        Spannable spannable;
        try {
            JSONObject jsonObject = new JSONObject(data.getExtra() == null ? "" : data.getExtra());
            int itemtype=jsonObject.getInt("itemtype");

            String tipsContent=data.getContent();
            if (AppSharedPreferencesUtils.isEnglishEvo()) {
                //不是自己发送的消息
                if (!tipsContent.contains("You")) {
                    if(itemtype==WorkConstants.WORK_LEAVE){
                        if (jsonObject.has("leave_state")) {
                            // Read as an int here, unlike the string read in bindView. 1 selects
                            // the passed sentence and any other number, such as -1 or 0, the
                            // rejected one; a non-numeric value throws and falls back to the raw
                            // content.
                            int leave_state = jsonObject.getInt("leave_state");
                            if (leave_state==1){
                                tipsContent = data.getContent().replace("你的请假申请，已经通过", "Your application for leave has passed");
                            }else{
                                tipsContent = data.getContent().replace("你的请假申请，被拒绝，请重新提交", "Your application for leave has been rejected, please resubmit");
                            }
                        }else{
                            tipsContent = data.getContent().replace("你已提交了请假申请，请等待审核", "You have submitted your application for [Ask for leave]，Please wait for approval");
                        }
                    }else if(itemtype==WorkConstants.WORK_PHONE_CHANGE){
                        if (jsonObject.has("leave_state")) {
                            int leave_state = jsonObject.getInt("leave_state");
                            if (leave_state==1){
                                tipsContent = data.getContent().replace("你的手机变更申请，已经通过", "Your mobile phone change application has passed");
                            }else{
                                tipsContent = data.getContent().replace("你的手机变更申请，被拒绝，请重新提交", "Your mobile phone change application is rejected, please resubmit");
                            }
                        }else{
                            tipsContent = data.getContent().replace("你已提交了手机变更申请，请等待审核", "You have submitted your application for [Phone changed]，Please wait for approval");
                        }
                    }
                }
            } else {
                //是自己发送的消息
                if (tipsContent.contains("You")) {
                    if(itemtype==WorkConstants.WORK_LEAVE) {
                        tipsContent = data.getContent().replace("You have submitted your application for [Ask for leave]，Please wait for approval", "你已提交了请假申请，请等待审核");
                    }else if(itemtype==WorkConstants.WORK_PHONE_CHANGE){
                        tipsContent = data.getContent().replace("You have submitted your application for [Phone changed]，Please wait for approval", "你已提交了手机变更申请，请等待审核");
                    }
                }
            }
            spannable =  new SpannableString(tipsContent);
        } catch (JSONException e) {
            e.printStackTrace();
            spannable = new SpannableString(data.getContent());
        }
        return spannable;
    }

}
