/*
 * Stand-in for the GPUImage 1.x IFHudsonFilter. It applies nothing.
 */
package jp.co.cyberagent.android.gpuimage;

/**
 * The Instagram-style "Hudson" look.
 */
public class IFHudsonFilter extends GPUImageFilter {

    public IFHudsonFilter() {
    }
}
