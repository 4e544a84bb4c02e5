/*
 * Guice provider that builds a DelegateContext whose three getters each return the
 * DocketManagementService bound under the matching delegate's NAMED constant (official, original
 * or staging). The anonymous context holds no services itself: every getter call goes back to the
 * injected Injector. A missing binding therefore fails only when that getter is called, and
 * whether repeated calls share one instance depends on how the binding is scoped.
 */
package com.dalnolia.gwt.efilingcore.server.docket;

import com.dalnolia.gwt.efilingcore.server.context.DelegateContext;
import com.compugov.service.document.pdf.DocketManagementService;
import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.Provider;
import com.google.inject.name.Names;

public class CoreDelegateContextProvider implements Provider<DelegateContext> {
	@Inject
	Injector injector;
	
	@Override
	public DelegateContext get() {
		DelegateContext context = new DelegateContext() {			
			@Override
			public DocketManagementService getNasOfficialDocketDelegate() {
				return _getNasOfficialDocketDelegate();
			}
			
			@Override
			public DocketManagementService getNasOriginalDocketDelegate() {
				return _getNasOriginalDocketDelegate();
			}
			
			@Override
			public DocketManagementService getNasStagingDocketDelegate() {
				return _getNasStagingDocketDelegate();
			}
		};
		return context;
	}
	
	private DocketManagementService _getNasOfficialDocketDelegate(){
		// For example, the key here is DocketManagementService named "NASOFFICIAL".
		return injector.getInstance(Key.get(DocketManagementService.class, Names.named(CoreNasOfficialDocketDelegate.NAMED)));
	}
	
	private DocketManagementService _getNasOriginalDocketDelegate(){
		return injector.getInstance(Key.get(DocketManagementService.class, Names.named(CoreNasOriginalDocketDelegate.NAMED)));
	}
	
	private DocketManagementService _getNasStagingDocketDelegate(){
		return injector.getInstance(Key.get(DocketManagementService.class, Names.named(CoreNasStagingDocketDelegate.NAMED)));
	}

	

}
