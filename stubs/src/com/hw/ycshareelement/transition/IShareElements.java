// Stand-in for YcShareElement: the caller names the views shared between two screens.
package com.hw.ycshareelement.transition;

public interface IShareElements {
    ShareElementInfo[] getShareElements();
}
