/*
 * Rebuilds the class_433 layout after method_25426 by removing class_7842 widgets and arranging
 * the remaining buttons on a themed panel. It also adds a button that opens ClientTools and moves
 * field_40792 to the bottom row. Panel geometry is computed there once and stored in the four
 * sanchoPanel fields, which method_25420 reads to paint the backdrop, panel, header and title. A
 * panel height of zero means the layout was skipped, and then nothing extra is drawn.
 */
package dev.sancho.client.mixin;

import dev.sancho.client.ClientTools;
import dev.sancho.client.PauseTheme;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_433;
import net.minecraft.class_437;
import net.minecraft.class_7842;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_433.class)
abstract class PauseScreenMixin extends class_437 {
	@Shadow
	private class_4185 field_40792;

	@Unique
	private int sanchoPanelX;
	@Unique
	private int sanchoPanelY;
	@Unique
	private int sanchoPanelW;
	@Unique
	private int sanchoPanelH;

	protected PauseScreenMixin(class_2561 title) {
		super(title);
	}

	@Inject(method = "method_25426", at = @At("TAIL"))
	private void sanchoLayout(CallbackInfo ci) {
		// Zeroing the height here also clears a panel measured during an earlier init.
		if (field_40792 == null || !method_25396().contains(field_40792)) {
			sanchoPanelH = 0;
			return;
		}
		List<class_4185> original = method_25396().stream()
				.filter(class_4185.class::isInstance).map(class_4185.class::cast)
				.filter(button -> button != field_40792).toList();
		// With no other button present, nothing is moved and no widget is removed.
		if (original.isEmpty()) return;

		// Iterates over a copy because method_37066 is called on elements of the list being
		// walked.
		for (class_364 widget : new ArrayList<>(method_25396()))
			if (widget instanceof class_7842)
				method_37066(widget);

		// The panel is 264 wide, but narrows to keep 8 pixels clear on each side of small screens.
		int panelW = Math.min(264, field_22789 - 16);
		// Screens under 205 pixels tall get the compact row height, gap and header.
		int h = field_22790 < 205 ? 17 : 20;
		int gap = field_22790 < 205 ? 3 : 5;
		int header = field_22790 < 205 ? 29 : 42;
		// One row for the first button, size/2 rows for the rest, then one each for the client and
		// exit buttons; with 7 buttons that is 3 + 3 = 6 rows.
		int rowCount = 3 + original.size() / 2;
		sanchoPanelW = panelW;
		// Example on a tall screen with 7 buttons: 42 + 6 * 25 + 9 = 201 pixels.
		sanchoPanelH = header + rowCount * (h + gap) + 9;
		sanchoPanelX = (field_22789 - panelW) / 2;
		// Centres vertically, but never closer than 5 pixels to the top.
		sanchoPanelY = Math.max(5, (field_22790 - sanchoPanelH) / 2);

		int x = sanchoPanelX + 13;
		int y = sanchoPanelY + header;
		int full = panelW - 26;
		// At panelW 264 and gap 5, full is 238 and half is (238 - 5) / 2 = 116.
		int half = (full - gap) / 2;

		// The first button spans the full width; the rest share two columns,
		// with the exit button moved to the last row.
		sanchoPlace(original.getFirst(), x, y, full, h, PauseTheme.Tone.RESUME);
		y += h + gap;
		for (int i = 1; i < original.size(); i++) {
			// An odd index that is also the last would sit alone in the left column, so it takes
			// the full width instead.
			boolean alone = i == original.size() - 1 && i % 2 == 1;
			sanchoPlace(original.get(i), x + ((i - 1) % 2) * (half + gap),
					y + ((i - 1) / 2) * (h + gap), alone ? full : half, h,
					PauseTheme.Tone.NORMAL);
		}
		// size/2 equals the number of rows used by indices 1 onward, whether that count is odd or
		// even.
		y += (original.size() / 2) * (h + gap);
		class_4185 client = class_4185.method_46430(class_2561.method_43471("sancho.client.pause_settings"),
						button -> field_22787.method_1507(new ClientTools(this)))
				.method_46434(x, y, full, h).method_46431();
		method_37063(client);
		PauseTheme.style(client, PauseTheme.Tone.CLIENT);
		// Removing then re-adding field_40792 places it after the new client button among the
		// children.
		method_37066(field_40792);
		sanchoPlace(field_40792, x, y + h + gap, full, h, PauseTheme.Tone.EXIT);
		method_37063(field_40792);
	}

	@Unique
	private void sanchoPlace(class_4185 button, int x, int y, int width, int height, PauseTheme.Tone tone) {
		button.method_48229(x, y);
		button.method_25358(width);
		button.method_53533(height);
		PauseTheme.style(button, tone);
	}

	@Inject(method = "method_25420", at = @At("TAIL"))
	private void sanchoPanel(class_332 graphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
		// Zero height means no custom layout, so the stock background stays untouched.
		if (sanchoPanelH == 0) return;
		graphics.method_25296(0, 0, field_22789, field_22790, 0x800a121d, 0x99081316);
		int x = sanchoPanelX;
		int y = sanchoPanelY;
		int w = sanchoPanelW;
		int h = sanchoPanelH;
		// A copy offset by 3 and 4 pixels, drawn first in one dark colour, serves as the panel's
		// shadow.
		PauseTheme.surface(graphics, x + 3, y + 4, w, h, 0x9003080b, 0x9003080b);
		PauseTheme.surface(graphics, x, y, w, h, 0xff4a4f58, 0xf8191c21);
		graphics.method_25294(x + 14, y + 11, x + 27, y + 24, 0xff45372c);
		graphics.method_25294(x + 18, y + 15, x + 23, y + 20, 0xffe4e4e8);
		graphics.method_51433(field_22793, "O_1C", x + 33, y + 13, 0xffe4e4e8, false);
		String title = method_25440().getString();
		// Right-aligns the title 13 pixels from the panel edge, using its measured width.
		graphics.method_51433(field_22793, title, x + w - 13 - field_22793.method_1727(title), y + 13, 0xffc1cec9, false);
		// The divider appears only in the tall layout, whose header is 42 rather than 29.
		if (field_22790 >= 205)
			graphics.method_25294(x + 13, y + 33, x + w - 13, y + 34, 0xff454951);
	}
}
