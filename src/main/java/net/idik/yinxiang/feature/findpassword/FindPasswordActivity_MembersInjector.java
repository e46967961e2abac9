/*
 * Fills FindPasswordActivity's pagerAdapter field from a Provider given at construction or through
 * the static create factory. injectMembers throws NullPointerException for a null activity and
 * otherwise calls the provider once per injection.
 */
package net.idik.yinxiang.feature.findpassword;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.idik.yinxiang.core.base.step.StepFragmentPagerAdapter;

public final class FindPasswordActivity_MembersInjector implements MembersInjector<FindPasswordActivity> {
    private final Provider<StepFragmentPagerAdapter> adapterProvider;

    public FindPasswordActivity_MembersInjector(Provider<StepFragmentPagerAdapter> adapterProvider) {
        // Checked only when assertions are enabled; otherwise a null provider is stored and fails
        // later in injectMembers.
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<FindPasswordActivity> create(Provider<StepFragmentPagerAdapter> adapterProvider) {
        return new FindPasswordActivity_MembersInjector(adapterProvider);
    }

    @Override
    public void injectMembers(FindPasswordActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.pagerAdapter = adapterProvider.get();
        }
    }

}
