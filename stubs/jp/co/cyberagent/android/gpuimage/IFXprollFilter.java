/*
 * Stand-in for the GPUImage 1.x IFXprollFilter. It applies nothing.
 */
package jp.co.cyberagent.android.gpuimage;

/**
 * The Instagram-style "Xproll" look.
 */
public class IFXprollFilter extends GPUImageFilter {

    public IFXprollFilter() {
    }
}
