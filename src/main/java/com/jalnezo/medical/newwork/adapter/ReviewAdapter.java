/*
 * Lists ReviewModel comments in list_item_review rows with avatar, author name, a relative time
 * and the comment body. covert takes the time text from DateUtils.timeDiffText and, in English
 * mode, swaps its Chinese wording for English or numeric forms. The body is assembled as HTML so
 * that the name of the person being replied to can be coloured, then rendered with Html.fromHtml.
 */
package com.jalnezo.medical.newwork.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnezo.medical.R;
import com.jalnezo.medical.newwork.mvp.model.ReviewModel;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.GlideUtils;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;
import com.youcheng.publiclibrary.utils.DateUtils;

import java.util.Collection;

public class ReviewAdapter extends BaseRecyclerAdapter<ReviewModel> {
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_content)
    TextView tvContent;
    public ReviewAdapter(Context context, Collection<ReviewModel> models) {
        super(context, models);
    }

    @Override
    protected void covert(BaseViewHolder holder, final ReviewModel model, final int position) {
        GlideUtils.loadStudentAvatar(mContext,model.getPlavatar(),ivAvatar);
        tvName.setText(model.getPlname());
        String timeText = DateUtils.timeDiffText(Long.valueOf(model.getCjsj()));
        // Only the first matching branch applies, so the order matters. The year-month-day check
        // must precede the month-day check; otherwise a text containing 年 would keep that
        // character. For example, 3分钟前 becomes 3minutes ago with no space added. Text that matches
        // no branch keeps its original wording.
        if (AppSharedPreferencesUtils.isEnglishEvo()){
            if (timeText.contains("刚刚")){
                timeText  = timeText.replace("刚刚","Just now");
            }else if(timeText.contains("分钟前")){
                timeText  = timeText.replace("分钟前","minutes ago");
            }else if(timeText.contains("小时前")){
                timeText  = timeText.replace("小时前","hours ago");
            }else if (timeText.contains("年")&&timeText.contains("月")&&timeText.contains("日")){
                timeText = timeText.replace("年","-")
                        .replace("月","-")
                        .replace("日","");
            }else if (timeText.contains("月")&&timeText.contains("日")){
                timeText = timeText.replace("月","-")
                        .replace("日","");
            }else if (timeText.contains("昨天")){
                timeText  = timeText.replace("昨天","Yesterday");
            }
        }

        tvDate.setText(timeText);
        String contentStr = "";
        // TextUtils.isEmpty treats both null and empty reply names as no reply, and either one
        // leads to the plain branch that shows only getPlnr.
        if (!TextUtils.isEmpty(model.getReplyplname())){
            // The replied-to name sits inside a font tag, so Html.fromHtml displays it in #5A6E97
            // ahead of the comment text.
            contentStr = "回复<font color='#5A6E97'>"+model.getReplyplname()+"：</font>"+model.getPlnr();
            if (AppSharedPreferencesUtils.isEnglishEvo()){
                // In English mode the string is rebuilt with Reply as the prefix and the same
                // coloured name, replacing the version built just above.
                contentStr = "Reply<font color='#5A6E97'>"+model.getReplyplname()+"：</font>"+model.getPlnr();
            }

        }else {
            contentStr = model.getPlnr();
        }
        tvContent.setText(Html.fromHtml(contentStr));
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_review;
    }

}
