package com.jalsania.touchscreens.Keyboard.Layouts;

import android.content.Context;
import android.util.AttributeSet;

import app.symbols.SymbolMap;
import app.symbols.SavedKeysInputStream;

import com.jalsania.touchscreens.Keyboard.Sections.SectionView;

import java.io.FileInputStream;
import java.io.ObjectInputStream;

/**
 * A variant of the HJD4 keyboard with its own key layout.
 */

public class HJD4CrossKeyboardView extends HJD4KeyboardView
{
	public HJD4CrossKeyboardView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * Create a new set of characters for the base levels and record
	 * the symbols and emoji levels.
	 */
	@Override
	public final void createDefaultLayout()
	{
		// An existing map is refilled in place instead of being replaced.
		if (keyData == null)
			keyData = new SymbolMap();
		else
			keyData.clearAllRows();

		keyData.loadLowercaseLayer();
		keyData.loadDigitLayer();
		keyData.loadArrowLayer();
		keyData.loadFunctionLayer();
		keyData.loadModifierLayer();
		keyData.loadSpacerLayer();
		// The symbols and emoji levels are the values returned by the loaders, so they follow
		// however many layers exist.
		symbolsLevel = keyData.loadCurrencyKeys();
		emojiLevel = keyData.loadEmojiKeys();
	}

	/**
	 * Create the n'th additional level.
	 *
	 * @param additionalLevel The level to create.
	 */
	@Override
	public final void applyLevel(int additionalLevel)
	{
		// Symbols and emoji are checked first, so they win if their level also falls in 1..6. Any
		// other level loads nothing.
		if (additionalLevel == symbolsLevel)
			keyData.loadReservedLayer8();	// Symbol layer

		else if (additionalLevel == emojiLevel)
			keyData.loadReservedLayer1();	// Emoji 1 layer

		else

		{
			switch (additionalLevel)
			{
				case 1:
					keyData.loadReservedLayer2();
					break;

				case 2:
					keyData.loadReservedLayer3();
					break;

				case 3:
					keyData.loadReservedLayer4();
					break;

				case 4:
					keyData.loadReservedLayer5();
					break;

				case 5:
					keyData.loadReservedLayer6();
					break;

				case 6:
					keyData.loadReservedLayer7();
					break;
			}
		}
	}

	/**
	 * Refresh the save folder and load the layout.
	 */
	@Override
	public final void prepareSavedLayouts()
	{
		// Uses the same folder name as setSaveKeyName, then reloads the layouts from that folder.
		saveFolder = "saved_hjd4v2_keyboards";
		loadCustomLayout();
	}

	/**
	 * Indicate the identifier for the layout to be saved.
	 */
	@Override
	public final void setSaveKeyName()
	{
		saveFolder = "saved_hjd4v2_keyboards";
	}

	/**
	 * Load the saved key layout, or create the default layout if
	 * none could be read.
	 */
	@Override
	public final void initKeys()
	{
		// Level 2 holds the digits 0-9: number, phone and date fields open on it.
		setLevelAsNumericLevel(2);
		String filePath = getSaveFileNamePath();
		try (FileInputStream in = new FileInputStream(filePath))
		{
			ObjectInputStream objectInputStream = new SavedKeysInputStream(in);
			// If reading fails, keyData keeps its earlier value, so a map that was already loaded
			// is kept instead of the defaults.
			keyData = (SymbolMap) objectInputStream.readObject();
			objectInputStream.close();
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
		if (keyData == null)
		{
			// createDefaultLayout finds the new map non-null and clears it before loading the
			// layers.
			keyData = new SymbolMap();
			createDefaultLayout();
		}
		else
		{
			// Set map indices for the emoji layer and symbols layer

			emojiLevel = keyData.emojiCount;
			symbolsLevel = keyData.symbolCount;
		}
	}

	/**
	 * Set a layer of characters on the keyboard. The first level is index 1
	 * @param level The level to set (1..n)
	 */
	@Override
	public void setKeysForLevel(int level)
	{
		// Set characters for the given level
		sections[0].setKeyCodes(8, 0, keyData.keyRow1.get(level - 1));
		// level is 1-based, so level 0 would read index -1. All fifteen sections and rows must
		// exist.
		sections[1].setKeyCodes(8, 1, keyData.keyRow2.get(level - 1));
		sections[2].setKeyCodes(8, 2, keyData.keyRow3.get(level - 1));
		sections[3].setKeyCodes(8, 3, keyData.keyRow4.get(level - 1));
		sections[4].setKeyCodes(8, 4, keyData.keyRow5.get(level - 1));
		sections[5].setKeyCodes(8, 5, keyData.keyRow6.get(level - 1));
		sections[6].setKeyCodes(8, 6, keyData.keyRow7.get(level - 1));
		sections[7].setKeyCodes(8, 7, keyData.keyRow8.get(level - 1));
		sections[8].setKeyCodes(8, 8, keyData.keyRow9.get(level - 1));
		sections[9].setKeyCodes(8, 9, keyData.keyRow10.get(level - 1));
		sections[10].setKeyCodes(6, 10, keyData.keyRow11.get(level - 1));
		sections[11].setKeyCodes(8, 11, keyData.keyRow12.get(level - 1));
		sections[12].setKeyCodes(8, 12, keyData.keyRow13.get(level - 1));
		sections[13].setKeyCodes(8, 13, keyData.keyRow14.get(level - 1));
		sections[14].setKeyCodes(7, 14, keyData.keyRow15.get(level - 1));

		// Assign number of levels and emoji start level
		for (int i = 0; i < sections.length; ++i)
			sections[i].setNumLevels(getLevelCount(), getEmojiLevel());
	}
}
