package pt.raltarex.progression;

import com.mojang.logging.LogUtils;

import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;

@Mod(RaltaRexProgression.MODID)
public class RaltaRexProgression {
    /**
     * Must equal the modId in META-INF/mods.toml; also the namespace of the JEI ids.
     */
    public static final String MODID = "voidworksprogression";
    private static final Logger LOGGER = LogUtils.getLogger();

    public RaltaRexProgression() {
        LOGGER.info("Void Works Progression loaded!");
    }
}
