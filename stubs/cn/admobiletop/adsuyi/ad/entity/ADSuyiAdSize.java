/* Stand-in for the ADSuyi ad SDK (not served here): it initialises and never fills an ad, so each caller takes its no-ad branch. */
package cn.admobiletop.adsuyi.ad.entity;

public class ADSuyiAdSize {
    public ADSuyiAdSize(int width) {}

    public ADSuyiAdSize(int width, int height) {}
}
