/*
 * Stand-in for the GPUImage 1.x IFWaldenFilter. It applies nothing.
 */
package jp.co.cyberagent.android.gpuimage;

/**
 * The Instagram-style "Walden" look.
 */
public class IFWaldenFilter extends GPUImageFilter {

    public IFWaldenFilter() {
    }
}
