// Stand-in for MagicIndicator's IPagerIndicator: told where the selected tab title lies.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {

    void onPositionChanged(int left, int right, int contentWidth, int height);
}
