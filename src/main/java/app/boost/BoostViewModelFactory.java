/*
 * ViewModelProvider factory that holds one AppRepository and one AdLoadManager and hands both to
 * every BoostViewModel it creates.
 */
package app.boost;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ads.AdLoadManager;
import app.permission.AppRepository;

import kotlin.jvm.internal.Intrinsics;

public final class BoostViewModelFactory implements ViewModelProvider.Factory {
  private final AppRepository sharePreferencesManager;

  private final AdLoadManager adLoadManager;

  public BoostViewModelFactory(AppRepository sharePreferencesManager,
      AdLoadManager adLoadManager) {
    Intrinsics.checkNotNullParameter(sharePreferencesManager, "sharePreferencesManager");
    Intrinsics.checkNotNullParameter(adLoadManager, "adLoadManager");
    this.sharePreferencesManager = sharePreferencesManager;
    this.adLoadManager = adLoadManager;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    Intrinsics.checkNotNullParameter(modelClass, "modelClass");
    // modelClass is only null-checked, never compared. Every call returns a new BoostViewModel,
    // cast unchecked to the requested type.
    return (T)new BoostViewModel(this.sharePreferencesManager, this.adLoadManager);
  }
}
