package com.project.emlenotes.ui.explore;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ExploreFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ExploreFragment_GeneratedInjector {
  /**
   * Called by Hilt to fill the fragment's injected members.
   */
  void injectExploreFragment(ExploreFragment exploreFragment);
}
