/*
 * Base binding that exposes twenty-five views of one layout as public final fields: eight
 * ConstraintLayouts, seven ImageViews, five TutorialViews, four TextViews and a
 * MaterialProgressBar. The protected constructor stores each view once and declares no variables
 * or setters, so this class holds no data of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorritor.circle.architecture.widget.TutorialView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class TutorialBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Fields are declared in the same order as the constructor parameters, so types are interleaved
   * rather than grouped by kind.
   */
  public final ConstraintLayout headerLayout;
  public final ConstraintLayout footerLayout;
  public final MaterialProgressBar progressBar;
  public final TutorialView firstTutorial;
  public final ImageView firstImage;
  public final TutorialView secondTutorial;
  public final TextView firstTitle;
  /**
   * The ordinal names do not form one sequence: layouts run from second to seventh with no first,
   * while plain images exist only as first and fourth.
   */
  public final ConstraintLayout secondLayout;
  public final ConstraintLayout thirdLayout;
  public final ConstraintLayout fourthLayout;
  public final ImageView fourthImage;
  public final ConstraintLayout fifthLayout;
  public final ConstraintLayout sixthLayout;
  public final ConstraintLayout seventhLayout;
  /**
   * Five icons, firstIcon to fifthIcon, separate from the two ImageViews named firstImage and
   * fourthImage.
   */
  public final ImageView firstIcon;
  public final ImageView secondIcon;
  public final ImageView thirdIcon;
  public final ImageView fourthIcon;
  public final ImageView fifthIcon;
  public final TextView secondTitle;
  public final TutorialView thirdTutorial;
  public final TextView thirdTitle;
  public final TextView fourthTitle;
  public final TutorialView fourthTutorial;
  public final TutorialView fifthTutorial;

  /**
   * All twenty-five views are matched by position. Many share a type, so a subclass that passes
   * two ConstraintLayouts, ImageViews or TutorialViews in swapped order still compiles but binds
   * the wrong view.
   */
  protected TutorialBinding(Object _bindingComponent, View _root, int _localFieldCount
    , ConstraintLayout headerLayout, ConstraintLayout footerLayout,
      MaterialProgressBar progressBar, TutorialView firstTutorial, ImageView firstImage,
      TutorialView secondTutorial, TextView firstTitle, ConstraintLayout secondLayout,
      ConstraintLayout thirdLayout, ConstraintLayout fourthLayout, ImageView fourthImage,
      ConstraintLayout fifthLayout, ConstraintLayout sixthLayout, ConstraintLayout seventhLayout,
      ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon,
      ImageView fifthIcon, TextView secondTitle, TutorialView thirdTutorial, TextView thirdTitle,
      TextView fourthTitle, TutorialView fourthTutorial, TutorialView fifthTutorial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.progressBar = progressBar;
    this.firstTutorial = firstTutorial;
    this.firstImage = firstImage;
    this.secondTutorial = secondTutorial;
    this.firstTitle = firstTitle;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.fourthImage = fourthImage;
    this.fifthLayout = fifthLayout;
    this.sixthLayout = sixthLayout;
    this.seventhLayout = seventhLayout;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.fifthIcon = fifthIcon;
    this.secondTitle = secondTitle;
    this.thirdTutorial = thirdTutorial;
    this.thirdTitle = thirdTitle;
    this.fourthTitle = fourthTitle;
    this.fourthTutorial = fourthTutorial;
    this.fifthTutorial = fifthTutorial;
  }
}
