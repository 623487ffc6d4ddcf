/*
 * Holds a target and an argument whose types depend on the constructor, and walks a UiNode tree.
 * With an M1_2 and a String, a casts both back and calls the target's e with the argument and the
 * given value; with an Int, the pair holds a SlotStack and a ScopeMap or an empty ItemVector.
 * dispatchPositioned calls onPlaced on the NodeMeasurer links carrying kind bit 256 of each
 * settled, attached node, then repeats for every child.
 */
package app.render

import com.google.android.gms.internal.measurement.K_2
import com.google.android.gms.internal.measurement.M1_2
import com.google.android.gms.internal.measurement.p_2
import scope.ScopeMap
import slots.SlotStack
import ui.ModifierChain
import vector.ItemVector

class DeferredEventAction : K_2 {
    val target: Any?
    var argument: Any?

    constructor(target: M1_2, argument: String) {
        this.target = target
        this.argument = argument
    }

	/**
	 * Only valid for an instance built with the M1_2/String constructor; otherwise the casts throw
	 * ClassCastException. Returns the original target object.
	 */
	override fun a(value: p_2): M1_2 {
        val name = argument as String
        val action = target as M1_2
        action.e(name, value)
        return action
	}

    constructor(i: Int) {
        // 1 yields SlotStack(3) with a new ScopeMap; any other value yields an ItemVector over 16
        // nulls and a null argument.
        when (i) {
            1 -> {
                target = SlotStack(3)
                argument = ScopeMap<Any?>()
            }
            else -> {
                target = ItemVector<UiNode>(arrayOfNulls(16))
                argument = null
            }
        }
    }

    companion object {
        // Notifies every node of kind 256 in the chain of an idle, attached node, then recurses into its children.
        public fun dispatchPositioned(node: UiNode) {
            val layout: NodeLayoutDelegate = node.layoutDelegate
            // Links are notified only if layout is Idle with nothing pending and the node is
            // active and attached; children are visited regardless.
            if (layout.layoutState == UiNode.LayoutState.Idle && !layout.layoutPending && !layout.measurePending && !node.deactivated && node.isAttached()) {
                var entry: ModifierChain.Link? = node.nodes.head

                // The head is assumed non-null; the outer loop stops at the first link whose
                // aggregateKindSet lacks bit 256.
                if ((entry!!.aggregateKindSet and 256) != 0) {
                    while (entry != null) {
                        if (entry.kindSet and 256 != 0) {
                            var current: ModifierChain.Link? = entry
                            var stack: ItemVector<ModifierChain.Link>? = null
                            // Each pass either notifies a NodeMeasurer with
                            // requireCoordinator(current, 256) or fans out through a
                            // DelegatingLink's delegates; the walk ends once popNext returns null.
                            while (current != null) {
                                if (current is NodeMeasurer) {
                                    current.onPlaced(requireCoordinator(current, 256))
                                }
                                else if (current.kindSet and 256 != 0) {
                                    if (current is DelegatingLink) {
                                        var count = 0
                                        var child: ModifierChain.Link? = current.delegate

                                        // From the second match on, current and each match are
                                        // pushed: with matches A, B, C, current becomes A, then A
                                        // and B are pushed and current cleared, then C is pushed.
                                        while (child != null) {
                                            if (child.kindSet and 256 != 0) {
                                                count++
                                                if (count == 1) {
                                                    current = child
                                                }
                                                else {
                                                    if (stack == null) {
                                                        stack = ItemVector(arrayOfNulls<ModifierChain.Link>(16))
                                                    }
                                                    if (current != null) {
                                                        stack.add(current)
                                                        current = null
                                                    }
                                                    stack.add(child)
                                                }
                                            }
                                            child = child.child
                                        }
                                        // One match is walked on the next pass without the stack;
                                        // none or several fall through to popNext.
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                }
                                current = popNext(stack)
                            }
                        }
                        if ((entry!!.aggregateKindSet and 256) == 0) {
                            break
                        }
                        entry = entry.child
                    }
                }
            }

            // Cleared even when the links were skipped.
            node.needsPositionDispatch = false
            val children: ItemVector<UiNode> = node.childVector()
            val size: Int = children.size
            if (size > 0) {
                var i: Int = 0
                val items = children.content
                do {
                    dispatchPositioned(
                        items.get(i) as UiNode
                    )
                    i++
                } while (i < size)
            }
        }
	}
}
