// Stand-in, not the real Forge.
package net.minecraftforge.common.capabilities;

import javax.annotation.*;
import net.minecraft.core.*;
import net.minecraftforge.common.util.*;

public interface ICapabilityProvider {
	<T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction side);
}
