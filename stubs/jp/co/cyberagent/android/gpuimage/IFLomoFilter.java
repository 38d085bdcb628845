/*
 * Stand-in for the GPUImage 1.x IFLomoFilter. It applies nothing.
 */
package jp.co.cyberagent.android.gpuimage;

/**
 * The Instagram-style "Lomo" look.
 */
public class IFLomoFilter extends GPUImageFilter {

    public IFLomoFilter() {
    }
}
