/*
 * Draws the load-more footer at the end of the comment list: one text line and a progress bar.
 * bindData does nothing; instead the adapter calls showFooterState with its loading and noMore
 * flags. That shows a spinner while loading, a no-more message once the last page has arrived, and
 * otherwise a load-more prompt.
 */
package net.idik.yinxiang.feature.discussme;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import net.idik.yinxiang.R;
import net.idik.yinxiang.core.base.BaseViewHolder;

public class LoadingViewHolder extends BaseViewHolder<Boolean> {

    @Bind(R.id.progressBar) View progressBar;
    @Bind(R.id.textView) TextView textView;

    public LoadingViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer_load_more, parent, false));
        ButterKnife.bind(this, itemView);
    }

    @Override public void bindData(Boolean item) {}

    /**
     * isLoading takes precedence over noMore.
     */
    public void showFooterState(boolean isLoading, boolean noMore) {
        if (isLoading) {
            textView.setText(R.string.text_load_more);
            // isLoading is true in this branch, so the text is hidden and the progress bar shown.
            textView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
            progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        } else if (noMore) {
            textView.setText(R.string.text_footer_no_more);
            // noMore is true here, so the message shows and the progress bar hides.
            textView.setVisibility(noMore ? View.VISIBLE : View.GONE);
            progressBar.setVisibility(noMore ? View.GONE : View.VISIBLE);
        } else {
            textView.setText(R.string.text_load_more);
            textView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }
}
