/*
 * Registers a Dagger Android injector for ColorPickerBottomDialogFragment. A subcomponent factory
 * is bound into a map keyed by the fragment's class. The injector looks up that key to build a
 * subcomponent that fills in the fragment's injected members.
 */
package com.dorritor.circle.architecture.ui.match;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MatchItModule_ContributeColorPickerBottomDialogFragment.ColorPickerBottomDialogFragmentSubcomponent.class)
public abstract class MatchItModule_ContributeColorPickerBottomDialogFragment {
  /**
   * The private constructor stops anyone creating the module; Dagger only reads its abstract
   * binding method.
   */
  private MatchItModule_ContributeColorPickerBottomDialogFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ColorPickerBottomDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ColorPickerBottomDialogFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface ColorPickerBottomDialogFragmentSubcomponent extends AndroidInjector<ColorPickerBottomDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ColorPickerBottomDialogFragment> {}
  }
}
