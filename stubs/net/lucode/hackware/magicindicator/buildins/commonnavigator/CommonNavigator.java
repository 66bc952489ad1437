/* Stand-in for MagicIndicator's CommonNavigator (the library is not served here): a row of the
 * adapter's titles, the one of the selected page marked selected. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CommonNavigator extends LinearLayout implements IPagerNavigator {
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private int selected;

    public CommonNavigator(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        notifyDataSetChanged();
    }

    /** Titles share the width equally instead of taking their own. */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public SimplePagerTitleView getPagerTitleView(int index) {
        return (SimplePagerTitleView) getChildAt(index);
    }

    @Override
    public void notifyDataSetChanged() {
        removeAllViews();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            LayoutParams lp = adjustMode ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            addView(adapter.getTitleView(getContext(), i), lp);
        }
        onPageSelected(Math.min(selected, Math.max(0, getChildCount() - 1)));
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        for (int i = 0; i < getChildCount(); i++) {
            if (i == position) getPagerTitleView(i).onSelected(i, getChildCount());
            else getPagerTitleView(i).onDeselected(i, getChildCount());
        }
    }

    /**
     * Empty in this stub, unlike MagicIndicator, where scrolling drives titles and indicator;
     * titles change only in onPageSelected.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Empty here, unlike MagicIndicator, which builds its views on attach; this stub builds them
     * in notifyDataSetChanged.
     */
    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }
}
