/*
 * Lazily walks a file tree as a Sequence, keeping a stack of per-directory states. computeNext
 * steps the top state: a subdirectory entry gets a new state pushed, an exhausted state is popped,
 * and anything else is emitted. With BOTTOM_UP as the direction, every entry and subtree of a
 * directory comes before the directory itself.
 */
package filetree

import java.io.File
import java.util.ArrayDeque

class FileTreeWalk(private val root: File) : Sequence<File> {

    private val direction: FileWalkDirection = FileWalkDirection.BOTTOM_UP

    /**
     * Each call builds a fresh iterator from root, so the sequence can be walked more than once.
     */
    override fun iterator(): Iterator<File> = WalkIterator()

    private abstract class WalkState(val root: File) {
        abstract fun step(): File?
    }

    private abstract class DirectoryState(rootDir: File) : WalkState(rootDir)

    /** Tree walk process iterator. */
    private inner class WalkIterator : AbstractIterator<File>() {
        /**
         * The top is the deepest directory being walked; the bottom belongs to root.
         */
        val state = ArrayDeque<WalkState>()

        fun createState(root: File): DirectoryState = when (direction) {
            FileWalkDirection.TOP_DOWN -> TopDownDirectoryState(root)
            FileWalkDirection.BOTTOM_UP -> BottomUpDirectoryState(root)
        }

        /**
         * A root that is neither a directory nor a file, such as a missing path, yields an empty
         * sequence.
         */
        init {
            if (root.isDirectory) {
                state.push(createState(root))
            } else if (root.isFile) {
                state.push(SingleFileState(root))
            } else {
                done()
            }
        }

        override fun computeNext() {
            val state = this.state
            var topFile: File? = null

            while (true) {
                val topState = state.peek() ?: break

                val file = topState.step()
                // Exhausted state: pop it and let the loop step the parent.
                if (file == null) {
                    state.pop()
                } else if (file == topState.root || !file.isDirectory 
                            || state.size >= Int.MAX_VALUE) {
                    // The state's own root or a non-directory entry is emitted; any other entry is
                    // a subdirectory to descend into.
                    topFile = file
                    break
                } else {
                    // For the loop below to work correctly, the following branch must not be empty,
                    // i.e. the first step of the next DirectoryState must not return null
                    state.push(createState(file))
                }
            }

            // A null here means every state was popped, so the walk is over.
            if (topFile != null) {
                setNext(topFile)
            } else {
                done()
            }
        }

        /**
         * Yields each entry, then the directory, then null; for directory d holding a and b: a, b,
         * d, null.
         */
        inner class BottomUpDirectoryState(rootDir: File) : DirectoryState(rootDir) {

            private var rootVisited: Boolean = false

            private var fileList: Array<File>? = null

            /**
             * Set when listFiles returns null, so listing is not retried; the directory itself is
             * still emitted.
             */
            private var failed: Boolean = false
            private var fileIndex: Int = 0

            override fun step(): File? {

                // Step 1: List the directory once and return all of its entries
                if (!failed && fileList == null) {
                    fileList = root.listFiles()

                    if (fileList == null) {
                        failed = true
                    }
                }
                val files = fileList
                if (files != null && fileIndex < files.size) {
                    return files[fileIndex++]
                }

                // Step 2: Find and return rootDir/root itself, after all directories have been processed
                if (!rootVisited) {
                    rootVisited = true
                    return root
                } else {
                    return null
                }
            }

        }

        /**
         * Yields its root once, then null, so a file root gives a one-element sequence.
         */
        inner class SingleFileState(rootFile: File) : WalkState(rootFile) {

            var visited: Boolean = false

            override fun step(): File? {
                if (visited) return null
                visited = true
                return root
            }
        }

        /**
         * Yields the directory first, then each entry; a null or empty listing ends it right after
         * the root.
         */
        inner class TopDownDirectoryState(rootDir: File) : DirectoryState(rootDir) {

            private var rootVisited: Boolean = false

            private var fileList: Array<File>? = null

            private var fileIndex: Int = 0

            override fun step(): File? {
                // Step 1: Return rootDir/root itself first
                if (!rootVisited) {
                    rootVisited = true
                    return root
                }

                // Step 2: List the directory once, then return its entries one by one
                val files = fileList
                if (files != null && fileIndex >= files.size) {
                    return null
                }
                if (files == null) {
                    fileList = root.listFiles()
                    val listed = fileList
                    if (listed == null || listed.isEmpty()) {
                        return null
                    }
                }
                // fileList is non-null here, either listed on an earlier step or just listed with
                // at least one entry.
                return fileList!![fileIndex++]
            }
        }
    }
}
