// Stand-in for the cn.bingoogolapple.bgabanner library (not served by any registry here): a
// ViewPager of ImageViews with a tip text and page dots, optional auto play, item clicks handed to
// a Delegate and, for guide pages, enter/skip views that call a GuideDelegate.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class BGABanner extends RelativeLayout {

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }

    public interface GuideDelegate {
        void onClickEnterOrSkip();
    }

    private final ViewPager viewPager;
    private final TextView tipTextView;
    private final LinearLayout pointContainer;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<View> views = new ArrayList<>();
    private List<?> models;
    private List<String> tips;
    private Adapter adapter;
    private Delegate delegate;
    // The banner plays by itself only once an interval is set.
    private int autoPlayInterval;
    private boolean attached;
    private View enterView;
    private View skipView;
    private int enterResId;
    private int skipResId;
    private GuideDelegate guideDelegate;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (views.size() > 1) {
                // The library loops forward without end. This stub wraps with a modulo instead:
                // with three pages, item 2 goes to (2+1)%3 = 0, and the ViewPager animates back
                // across every page to reach it.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % views.size(), true);
                handler.postDelayed(this, autoPlayInterval);
            }
        }
    };

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setOrientation(LinearLayout.HORIZONTAL);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (6 * density);
        bottom.setPadding(pad * 2, pad, pad * 2, pad);
        LayoutParams bottomLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bottomLp.addRule(ALIGN_PARENT_BOTTOM);
        addView(bottom, bottomLp);

        tipTextView = new TextView(context);
        tipTextView.setTextColor(Color.WHITE);
        tipTextView.setSingleLine(true);
        tipTextView.setTextSize(13);
        bottom.addView(tipTextView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        pointContainer = new LinearLayout(context);
        pointContainer.setOrientation(LinearLayout.HORIZONTAL);
        bottom.addView(pointContainer, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** Starts auto play: the time between pages in milliseconds (0 stops it). */
    public void setAutoPlayInterval(int autoPlayInterval) {
        this.autoPlayInterval = autoPlayInterval;
        restartAutoPlay();
    }

    /** One page per model; each page is an ImageView that the Adapter fills from its model. */
    @SuppressWarnings("unchecked")
    public void setData(List<?> models, List<String> tips) {
        List<View> pages = new ArrayList<>();
        int size = models == null ? 0 : models.size();
        for (int i = 0; i < size; i++) {
            pages.add(newImageView());
        }
        setPages(pages, models, tips);
        if (adapter != null) {
            for (int i = 0; i < size; i++) {
                adapter.fillBannerItem(this, views.get(i), models.get(i), i);
            }
        }
    }

    /** One page per drawable resource; such pages have no model. */
    public void setData(int... resIds) {
        List<View> pages = new ArrayList<>();
        if (resIds != null) {
            for (int resId : resIds) {
                ImageView imageView = newImageView();
                imageView.setImageResource(resId);
                pages.add(imageView);
            }
        }
        setPages(pages, null, null);
    }

    public void setCurrentItem(int item) {
        if (item >= 0 && item < views.size()) {
            viewPager.setCurrentItem(item, false);
            showPage(item);
            restartAutoPlay();
        }
    }

    /**
     * The enter view (shown on the last page) and the skip view (shown on the others) are looked
     * up in the same window as the banner; a click on either calls the delegate.
     */
    public void setEnterSkipViewIdAndDelegate(int enterResId, int skipResId, GuideDelegate guideDelegate) {
        this.enterResId = enterResId;
        this.skipResId = skipResId;
        this.guideDelegate = guideDelegate;
        bindGuideViews();
    }

    private void bindGuideViews() {
        if (guideDelegate == null) {
            return;
        }
        View root = getRootView();
        OnClickListener listener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (guideDelegate != null) {
                    guideDelegate.onClickEnterOrSkip();
                }
            }
        };
        if (enterResId != 0 && enterView == null) {
            enterView = root.findViewById(enterResId);
            if (enterView != null) {
                enterView.setOnClickListener(listener);
            }
        }
        if (skipResId != 0 && skipView == null) {
            skipView = root.findViewById(skipResId);
            if (skipView != null) {
                skipView.setOnClickListener(listener);
            }
        }
        showPage(viewPager.getCurrentItem());
    }

    private ImageView newImageView() {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    private void setPages(List<View> pages, List<?> models, List<String> tips) {
        views.clear();
        views.addAll(pages);
        this.models = models;
        this.tips = tips;
        for (int i = 0; i < views.size(); i++) {
            final int position = i;
            views.get(i).setOnClickListener(new OnClickListener() {
                @SuppressWarnings("unchecked")
                @Override
                public void onClick(View v) {
                    if (delegate != null) {
                        Object model = BGABanner.this.models != null && position < BGABanner.this.models.size()
                                ? BGABanner.this.models.get(position) : null;
                        delegate.onBannerItemClick(BGABanner.this, v, model, position);
                    }
                }
            });
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = views.get(position);
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        buildPoints();
        showPage(0);
        restartAutoPlay();
        bindGuideViews();
    }

    private void buildPoints() {
        pointContainer.removeAllViews();
        if (views.size() < 2) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (6 * density);
        for (int i = 0; i < views.size(); i++) {
            View point = new View(getContext());
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            point.setBackground(dot);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = size / 2;
            lp.rightMargin = size / 2;
            pointContainer.addView(point, lp);
        }
    }

    private void showPage(int position) {
        for (int i = 0; i < pointContainer.getChildCount(); i++) {
            GradientDrawable dot = (GradientDrawable) pointContainer.getChildAt(i).getBackground();
            dot.setColor(i == position ? Color.WHITE : 0x88FFFFFF);
        }
        String tip = tips != null && position >= 0 && position < tips.size() ? tips.get(position) : null;
        tipTextView.setText(tip == null ? "" : tip);
        boolean last = position >= views.size() - 1;
        if (enterView != null) {
            enterView.setVisibility(last ? View.VISIBLE : View.GONE);
        }
        if (skipView != null) {
            skipView.setVisibility(last ? View.GONE : View.VISIBLE);
        }
    }

    private void restartAutoPlay() {
        handler.removeCallbacks(autoPlayTask);
        // The library's banner plays by itself by default. This stub posts nothing until
        // setAutoPlayInterval gives a positive value, and never while a GuideDelegate is set,
        // while detached, or with fewer than two pages.
        if (attached && guideDelegate == null && views.size() > 1 && autoPlayInterval > 0) {
            handler.postDelayed(autoPlayTask, autoPlayInterval);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        bindGuideViews();
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        handler.removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }
}
