package com.welvotia.boxing;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric's runner, except that the J2ME stand-ins (javax.microedition) are loaded into the
 * sandbox with the game: Robolectric leaves every javax class outside it, where the stand-ins
 * could not reach the sandbox's Android classes.
 */
public class GameTestRunner extends RobolectricTestRunner {
	public GameTestRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		return new J2meConfiguration(new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)));
	}

	private static class J2meConfiguration extends InstrumentationConfiguration {
		J2meConfiguration(Builder b) {
			super(b.classNameTranslations, b.interceptedMethods, b.instrumentedPackages, b.instrumentedClasses,
					b.classesToNotAcquire, b.packagesToNotAcquire, b.classesToNotInstrument, b.packagesToNotInstrument,
					b.classesToNotInstrumentRegex);
		}

		@Override
		public boolean shouldAcquire(String name) {
			return name.startsWith("javax.microedition.") || super.shouldAcquire(name);
		}
	}
}
