/*
 * Stand-in for the GPUImage 1.x filter group. It keeps its filters and applies none of them.
 */
package jp.co.cyberagent.android.gpuimage;

import java.util.List;

/**
 * A filter made of other filters, applied one after another.
 */
public class GPUImageFilterGroup extends GPUImageFilter {
    private List<GPUImageFilter> filters;

    public GPUImageFilterGroup(List<GPUImageFilter> filters) {
        this.filters = filters;
    }
}
