// Stand-in for banner 1.4.x (Banner): small working replacement, a ViewPager of images that advances by itself.
package com.youth.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private final ViewPager pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<View> pages = new ArrayList<>();
    private int bannerStyle;
    private int indicatorGravity = BannerConfig.CENTER;
    private ImageLoaderInterface imageLoader;
    private List<?> images = new ArrayList<>();
    private int delayTime = 2000;
    private boolean started;
    private OnBannerListener listener;

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            if (started && pages.size() > 1) {
                // Past the last page, the stub calls setCurrentItem(0), so the pager scrolls back
                // across every page. Auto-play also keeps running while the banner is touched.
                // Banner 1.4.x instead loops through extra edge pages and pauses auto-play while a
                // finger is down.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % pages.size());
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        setWillNotDraw(false);
    }

    public void setBannerStyle(int style) {
        bannerStyle = style;
    }

    public void setIndicatorGravity(int gravity) {
        indicatorGravity = gravity;
    }

    public void setImageLoader(ImageLoaderInterface loader) {
        imageLoader = loader;
    }

    public void setImages(List<?> images) {
        this.images = images;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
    }

    /** Builds one page per image with the loader, then advances every delayTime. */
    @SuppressWarnings("unchecked")
    public void start() {
        pages.clear();
        for (int i = 0; i < images.size(); i++) {
            View view = imageLoader.createImageView(getContext());
            imageLoader.displayImage(getContext(), images.get(i), view);
            final int position = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnBannerClick(position);
                    }
                }
            });
            pages.add(view);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        started = true;
        handler.removeCallbacks(advance);
        handler.postDelayed(advance, delayTime);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(advance);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) {
            handler.removeCallbacks(advance);
            handler.postDelayed(advance, delayTime);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Dots are painted on the canvas only for CIRCLE_INDICATOR, with a 4dp radius and 16dp
        // apart. Any gravity other than CENTER puts them at the left. The library can also place
        // them at the right and has number and title styles.
        if (bannerStyle != BannerConfig.CIRCLE_INDICATOR || pages.isEmpty()) {
            return;
        }
        float r = 4 * getResources().getDisplayMetrics().density;
        float step = 4 * r;
        float x = indicatorGravity == BannerConfig.CENTER ? (getWidth() - (pages.size() - 1) * step) / 2 : step;
        for (int i = 0; i < pages.size(); i++) {
            dotPaint.setColor(i == pager.getCurrentItem() ? Color.WHITE : 0x88FFFFFF);
            canvas.drawCircle(x + i * step, getHeight() - step, r, dotPaint);
        }
    }
}
