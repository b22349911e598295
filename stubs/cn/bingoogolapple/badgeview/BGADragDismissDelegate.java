// Stand-in for BGABadgeView's BGADragDismissDelegate: told when a badge is dragged away.
package cn.bingoogolapple.badgeview;

public interface BGADragDismissDelegate {
    void onDismiss(BGABadgeable badgeable);
}
