/*
 * Stand-in for the GPUImage 1.x IFRiseFilter. It applies nothing.
 */
package jp.co.cyberagent.android.gpuimage;

/**
 * The Instagram-style "Rise" look.
 */
public class IFRiseFilter extends GPUImageFilter {

    public IFRiseFilter() {
    }
}
