package viewpager

/** The pages of a ViewPagerLayoutManager as they settle. */
interface OnViewPagerListener {
    fun onInitComplete()
    fun onPageRelease(isNext: Boolean, position: Int)
    fun onPageSelected(position: Int, isBottom: Boolean)
}
