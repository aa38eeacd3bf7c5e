// Stands in for JEI's drawable.
package mezz.jei.api.gui.drawable;

import com.mojang.blaze3d.vertex.PoseStack;

public interface IDrawable {
    int getWidth();

    int getHeight();

    void draw(PoseStack poseStack, int xOffset, int yOffset);
}
