/*
 * Renders a chain of filter stages through one offscreen framebuffer per stage. Nested groups are
 * flattened into mergedFilters; draw feeds the input to the first stage, each stage's buffer to
 * the next, and returns the last buffer. The previous input and output are cached so an unchanged
 * frame is not redrawn, and destroy releases the buffers.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

public class FilterGroup extends BaseGlFilter {

    private static final String TAG = "FilterGroup";
    protected List<FilterStage> filters;
    protected List<FilterStage> mergedFilters;
    private final List<FrameBuffer> frameBuffers = new ArrayList<FrameBuffer>();
    private TextureFrame lastInput;
    private TextureFrame lastOutput;

    /**
     * Creates the FilterGroup with the {@link FilterStage} specified to
     * initiate with.
     *
     * @param passedFilters add the filters to apply
     */
    public FilterGroup(final List<FilterStage> passedFilters) {
        this.filters = passedFilters;

        flattenFilters();
    }

    private void initBuffers(TextureFrame frame) {

        releaseBuffers();

        for (int i = 0; i < mergedFilters.size(); i++) {
            frameBuffers.add(new FrameBuffer(frame.getWidth(), frame.getHeight(), false));

        }
    }

    private void releaseBuffers() {

        for (FrameBuffer buffer : frameBuffers) {
            buffer.release();
        }

        frameBuffers.clear();
    }

    public List<FilterStage> getMergedFilters() {
        return mergedFilters;
    }

    /**
     * Recursive: [A, group[B, C], D] becomes [A, B, C, D]. Call again after changing the filters
     * list; a null list leaves mergedFilters as it was.
     */
    public void flattenFilters() {
        if (filters == null) {
            return;
        }

        if (mergedFilters == null) {
            mergedFilters = new ArrayList<FilterStage>();
        } else {
            mergedFilters.clear();
        }

        for (FilterStage filter : filters) {
            if (filter instanceof FilterGroup) {
                final FilterGroup cur = (FilterGroup) filter;
                cur.flattenFilters();
                List<FilterStage> list = cur.getMergedFilters();

                if (list != null && !list.isEmpty()) {

                    mergedFilters.addAll(list);
                }
            } else {
                mergedFilters.add(filter);
            }
        }

    }


    @Override
    public void destroy() {
        super.destroy();
        TaggedLogger.debug(TAG, "destroy");
        releaseBuffers();
    }

    /**
     * Draws the FilterGroup by looping through and drawing each individual filter stage.
     */
    public TextureFrame draw(final TextureFrame textureFrame, FrameBufferBinder frameBufferBinder, FilterStepCallback callback) {

        // A framebuffer input that is not dirty returns the cached output, which is null if
        // nothing has been drawn yet.
        if (textureFrame instanceof FrameBuffer) {
            if (!((FrameBuffer) textureFrame).isDirty()) {
                return lastOutput;
            }
        } else if (lastInput == textureFrame && lastOutput != null) {
            return lastOutput;
        }

        // Buffers are rebuilt at the input's size when the stage count changed or a different
        // input object arrives; the old ones are released first.
        if (frameBuffers.size() != mergedFilters.size() || lastInput != textureFrame) {
            initBuffers(textureFrame);
        }

        lastInput = textureFrame;
        TextureFrame curTextureFrame = textureFrame;

        for (int i = 0; i < frameBuffers.size(); i++) {

            FrameBuffer frameBuffer = frameBuffers.get(i);

            FilterStage filter = mergedFilters.get(i);

            frameBufferBinder.bind(frameBuffer);

            // True only for the first stage, which reads the caller's input instead of an internal
            // buffer.
            boolean first = false;
            if (i == 0) {
                first = true;
            }
            callback.onFilterStep(curTextureFrame, filter, first);

            frameBufferBinder.unbind();

            curTextureFrame = frameBuffer;
        }

        lastOutput = curTextureFrame;

        // With no stages the loop does not run and the input itself is returned.
        return curTextureFrame;
    }


    public interface FilterStepCallback {
        void onFilterStep(TextureFrame frame, FilterStage filter, boolean first);
    }
}
