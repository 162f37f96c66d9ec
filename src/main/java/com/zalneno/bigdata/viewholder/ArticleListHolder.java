/*
 * Inflates the article list row and looks up its text views. Binding reads nothing from the
 * AnswerVO beyond handing it to the base class. It sets each of those text views to an empty
 * string, so the row shows no text whatever item it is bound to.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.AnswerVO;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class ArticleListHolder extends BaseViewHolder<AnswerVO> {
    private TextView tvArticleTitle,tvArticleContent,tvArticleFrom,tvArticleDate;
    public ArticleListHolder(ViewGroup parent) {
        super(parent, R.layout.item_fg_article_list);
        tvArticleTitle = $(R.id.item_fg_article_tv_title);
        tvArticleContent = $(R.id.item_fg_article_tv_content);
        tvArticleFrom = $(R.id.item_fg_article_tv_from);
        tvArticleDate = $(R.id.item_fg_article_tv_from);
    }

    @Override
    public void setData(AnswerVO data) {
        super.setData(data);
        tvArticleTitle.setText("");
        tvArticleContent.setText("");
        tvArticleFrom.setText("");
        tvArticleDate.setText("");
    }
}
