/*
 * Common Fabric entry point whose onInitialize only logs a fixed greeting at info level through
 * the logger named by MOD_ID.
 */
package dev.zennera;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChatTint implements ModInitializer {
	public static final String MOD_ID = "chattint";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Hello Fabric world!");
	}
}
