// Stand-in for BGABadgeView's BGABadgeable: a view that can carry a badge.
package cn.bingoogolapple.badgeview;

public interface BGABadgeable {
    void showTextBadge(String text);

    void hiddenBadge();
}
