package outageitems;

/** A tracker model drawn in the alternate card style (OutageItemBinding checks for it). */
public interface AlternateOutageItem {
}
