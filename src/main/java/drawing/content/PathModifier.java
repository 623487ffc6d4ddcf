/*
 * Contract for content that rewrites path data before it is drawn.
 */
package drawing.content;

import model.PathData;

public interface PathModifier extends GuestAction {
    PathData modifyPath(PathData path);
}
