/*
 * Holds the animated position, size and corner radius of a rectangle shape and passes their
 * changes on. The constructor creates one animation for each property, registers it with the layer
 * and subscribes this object to it. A change in any of the three is forwarded to every listener
 * added through addListener, in the order they were added.
 */
package drawing;

import java.util.ArrayList;
import java.util.List;

import animation.keyframe.AnimationListener;
import animation.keyframe.ValueAnimation;
import render.LottieDrawable;
import shape.RectangleShape;

public final class RectangleContent implements Content, AnimationListener {
   public final ArrayList listeners = new ArrayList();
   public final boolean hidden;
   public final int type;
   public final ValueAnimation position;
   public final ValueAnimation size;
   public final ValueAnimation cornerRadius;

   public RectangleContent(LottieDrawable layer, RectangleShape shape) {
      this.hidden = shape.hidden;
      this.type = shape.type;
      ValueAnimation positionAnimation = (ValueAnimation)shape.position.createAnimation();
      this.position = positionAnimation;
      ValueAnimation sizeAnimation = (ValueAnimation)shape.size.createAnimation();
      this.size = sizeAnimation;
      ValueAnimation cornerRadiusAnimation = (ValueAnimation)shape.cornerRadius.createAnimation();
      this.cornerRadius = cornerRadiusAnimation;
      layer.addAnimation(positionAnimation);
      layer.addAnimation(sizeAnimation);
      layer.addAnimation(cornerRadiusAnimation);
      positionAnimation.addUpdateListener(this);
      sizeAnimation.addUpdateListener(this);
      cornerRadiusAnimation.addUpdateListener(this);
   }

   @Override
   public final void onValueChanged() {
      int index = 0;

      // The size is read again on each pass, so a listener added during notification is also
      // notified in the same round.
      while(index < this.listeners.size()) {
         ((AnimationListener)this.listeners.get(index)).onValueChanged();
         ++index;
      }
   }

   @Override
   public final void setContents(List contentsBefore, List contentsAfter) {
   }

   public final void addListener(AnimationListener listener) {
      this.listeners.add(listener);
   }
}
