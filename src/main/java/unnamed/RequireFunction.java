/*
 * Script built-in require(name). It evaluates its single argument to a module name, builds the
 * module from the ApiRegistry factory registered under that name, and caches the result by name. A
 * name with no factory yields ScriptValue.UNDEFINED.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class RequireFunction extends BuiltinFunction
{
	public final ApiRegistry registry;
	public final HashMap modules = new HashMap();

	public RequireFunction(ApiRegistry registry)
	{
		super("require");
		this.registry = registry;
	}

	@Override
	public final ScriptValue execute(ScriptContext context, List args)
	{
		Assertions.checkArgumentCount("require", 1, args);
		String moduleName = ((TrackOutput) context.evaluator).evaluate(context, (ScriptValue) args.get(0)).stringValue();

		// A cached module is returned without calling the factory again.
		if (modules.containsKey(moduleName))
		{
			return (ScriptValue) modules.get(moduleName);
		}

		ScriptValue module = ScriptValue.UNDEFINED;

		if (registry.factories.containsKey(moduleName))
		{
			try
			{
				module = (ScriptValue) ((Callable) registry.factories.get(moduleName)).call();
			}
			catch (Exception e)
			{
				Preconditions.logError("Failed to create API implementation: ".concat(String.valueOf(moduleName)));
				// A factory that throws is logged and gives null rather than UNDEFINED, and
				// nothing is cached.
				return null;
			}
		}

		// Only BuiltinFunction results enter the cache; any other value is rebuilt on every call.
		if (module instanceof BuiltinFunction)
		{
			modules.put(moduleName, (BuiltinFunction) module);
		}

		return module;
	}
}
