/*
 * Supplies BetCodesRepository from RepositoryModule, which takes no inputs. One stateless factory,
 * created in the nested holder on the first create(), is shared by every caller. A null from the
 * module is turned into NullPointerException.
 */
package com.galsaro.betcodes.di;

import com.galsaro.betcodes.domain.repository.BetCodesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvidesBetCodesRepositoryFactory implements Factory<BetCodesRepository> {
  @Override
  public BetCodesRepository get() {
    return providesBetCodesRepository();
  }

  public static RepositoryModule_ProvidesBetCodesRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BetCodesRepository providesBetCodesRepository() {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providesBetCodesRepository());
  }

  /**
   * The holder class delays construction until create() first touches it.
   */
  private static final class InstanceHolder {
    private static final RepositoryModule_ProvidesBetCodesRepositoryFactory INSTANCE = new RepositoryModule_ProvidesBetCodesRepositoryFactory();
  }
}
