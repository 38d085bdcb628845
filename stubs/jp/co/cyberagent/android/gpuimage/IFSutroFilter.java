/*
 * Stand-in for the GPUImage 1.x IFSutroFilter. It applies nothing.
 */
package jp.co.cyberagent.android.gpuimage;

/**
 * The Instagram-style "Sutro" look.
 */
public class IFSutroFilter extends GPUImageFilter {

    public IFSutroFilter() {
    }
}
