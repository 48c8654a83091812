// Stand-in for MagicIndicator, written from this app's calls: edges of a title's text a badge is placed by.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

public enum BadgeAnchor {
    CONTENT_RIGHT,
    CONTENT_TOP
}
