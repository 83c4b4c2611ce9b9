// Stand-in for the host: the game's start, which loads the mod as Forge does and plays the host's part from typed actions.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.invoke.MethodHandles;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.AddGuiOverlayLayersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;

public final class Main {
    private final Minecraft minecraft = Minecraft.getInstance();
    private final ServerPlayer player;
    private final List<KeyMapping> keys;
    private int chatShown;

    /**
     * Takes only the mod's class name and plays actions read from standard input, one per line;
     * Minecraft's Main instead parses launch options and opens the game window.
     */
    public static void main(final String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("usage: Main MOD_CLASS");
            System.exit(2);
        }
        final PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        final Main game = new Main(args[0]);
        out.println("Loaded " + args[0] + ". Type one action a line.");
        final BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            game.act(line).forEach(out::println);
        }
    }

    /** Makes the game and loads the mod's @Mod class as Forge does; the game is one per JVM. */
    public Main(final String modClass) throws ReflectiveOperationException, IOException {
        // The host's blocks and items register themselves when their classes load.
        MethodHandles.lookup().ensureInitialized(Blocks.class);
        MethodHandles.lookup().ensureInitialized(Items.class);
        FMLEnvironment.dist = Dist.CLIENT;
        final MinecraftServer server = new MinecraftServer();
        addRecipes(server.getRecipeManager());
        final Level level = new Level(server);
        player = new ServerPlayer(level, new BlockPos(0, 64, 0));
        minecraft.level = level;
        minecraft.player = player;
        minecraft.hitResult = new HitResult(HitResult.Type.MISS);
        // The GUI is a fixed 480 by 270, where Minecraft sizes it from the window and the GUI
        // scale.
        minecraft.gui = new Gui(minecraft, 480, 270);
        minecraft.setConnection(new ClientPacketListener(player));

        final Class<?> main = Class.forName(modClass);
        final String modId = main.getAnnotation(Mod.class).value();
        ModList.register(new ModList.ModContainer(modId, new ModList.ModInfo(displayName(main.getClassLoader(), modId))));
        main.getConstructor().newInstance();
        // This event is posted once, while the game is made; Forge posts it each time a server
        // starts and when data packs reload.
        RegisterCommandsEvent.BUS.post(new RegisterCommandsEvent(server.getCommandDispatcher()));
        keys = RegisterKeyMappingsEvent.BUS.post(new RegisterKeyMappingsEvent()).mappings();
        AddGuiOverlayLayersEvent.BUS.post(new AddGuiOverlayLayersEvent(minecraft.gui));
    }

    /** Runs one action and then one client tick, and gives back the new chat lines and the lines drawn. */
    public List<String> act(final String action) {
        final List<String> out = new ArrayList<>();
        List<String> drawn = List.of();
        try {
            drawn = perform(action.trim());
        } catch (final IndexOutOfBoundsException e) {
            out.add("error: a value is missing in '" + action + "'");
        } catch (final IllegalArgumentException e) {
            out.add("error: " + e.getMessage());
        }
        TickEvent.ClientTickEvent.Post.BUS.post(new TickEvent.ClientTickEvent.Post());
        final List<String> chat = player.chat();
        while (chatShown < chat.size()) out.add("chat " + chat.get(chatShown++));
        out.addAll(drawn);
        return out;
    }

    private List<String> perform(final String action) {
        if (action.startsWith("/")) {
            minecraft.getConnection().sendCommand(action.substring(1));
            return List.of();
        }
        final String[] words = action.split(" +");
        switch (words[0]) {
            case "tp" -> player.setPosition(position(words));
            case "set" -> minecraft.level.setBlock(position(words), new BlockState(block(Identifier.parse(words[4]))));
            case "hold" -> player.setMainHandItem(new ItemStack(item(Identifier.parse(words[1]))));
            case "look" -> minecraft.hitResult = look(words);
            case "key" -> key(words[1]).click();
            case "click" -> button(action.substring("click".length()).trim()).onPress();
            case "frame" -> {
                return minecraft.gui.render().lines();
            }
            case "" -> { }
            default -> throw new IllegalArgumentException("unknown action '" + words[0] + "'");
        }
        return List.of();
    }

    private static BlockPos position(final String[] words) {
        return new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
    }

    /** A known block, or a plain block of another namespace's mod. */
    private static Block block(final Identifier id) {
        final Block known = BuiltInRegistries.BLOCK.get(id);
        if (known != null) return known;
        if (id.getNamespace().equals("minecraft")) throw new IllegalArgumentException("unknown block " + id);
        // Registers a block of a new namespace during play; Minecraft freezes its built-in
        // registries after start-up and refuses new entries from then on.
        return BuiltInRegistries.BLOCK.register(id, new Block(false, Set.of()));
    }

    private static Item item(final Identifier id) {
        final Item item = BuiltInRegistries.ITEM.get(id);
        if (item == null) throw new IllegalArgumentException("unknown item " + id);
        return item;
    }

    private static HitResult look(final String[] words) {
        if (words[1].equals("none")) return new HitResult(HitResult.Type.MISS);
        if (!words[1].equals("mob")) return new BlockHitResult(position(words));
        final Identifier id = Identifier.parse(words[2]);
        EntityType type = BuiltInRegistries.ENTITY_TYPE.get(id);
        if (type == null) type = BuiltInRegistries.ENTITY_TYPE.register(id, new EntityType());
        return new EntityHitResult(new LivingEntity(type, Float.parseFloat(words[3]), Float.parseFloat(words[4])));
    }

    private KeyMapping key(final String name) {
        return keys.stream().filter(key -> key.getName().equals(name)).findFirst()
            .orElseThrow(() -> new IllegalArgumentException("unknown key " + name));
    }

    /** The open screen's first button whose message starts with the label. */
    private Button button(final String label) {
        final Screen screen = minecraft.gui.screen();
        if (screen == null) throw new IllegalArgumentException("no screen is open");
        return screen.buttons().stream().filter(button -> button.getMessage().getString().startsWith(label)).findFirst()
            .orElseThrow(() -> new IllegalArgumentException("no button starts with '" + label + "'"));
    }

    /** Vanilla's tool recipes, one ingredient per filled grid slot. */
    private static void addRecipes(final RecipeManager recipes) {
        final Item planks = Items.OAK_PLANKS;
        final Item stick = Items.STICK;
        // These recipes are plain ingredient lists with no grid shape, while vanilla's tool
        // recipes are shaped patterns.
        recipes.add("wooden_pickaxe", planks, planks, planks, stick, stick);
        recipes.add("stone_pickaxe", Items.COBBLESTONE, Items.COBBLESTONE, Items.COBBLESTONE, stick, stick);
        recipes.add("iron_pickaxe", Items.IRON_INGOT, Items.IRON_INGOT, Items.IRON_INGOT, stick, stick);
        recipes.add("diamond_pickaxe", Items.DIAMOND, Items.DIAMOND, Items.DIAMOND, stick, stick);
        recipes.add("wooden_axe", planks, planks, planks, stick, stick);
        recipes.add("wooden_shovel", planks, stick, stick);
        recipes.add("wooden_hoe", planks, planks, stick, stick);
        // A smithing upgrade; its template and ingot are not modelled.
        recipes.add("netherite_pickaxe_smithing", Items.DIAMOND_PICKAXE);
    }

    /** The displayName of the mod's entry in META-INF/mods.toml, as Forge reads it. */
    private static String displayName(final ClassLoader loader, final String modId) throws IOException {
        for (final URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            final String toml;
            try (InputStream in = url.openStream()) {
                toml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            for (final String entry : toml.split("\\[\\[mods]]")) {
                if (modId.equals(tomlValue(entry, "modId"))) return tomlValue(entry, "displayName");
            }
        }
        throw new IllegalStateException("META-INF/mods.toml has no entry for mod " + modId);
    }

    private static String tomlValue(final String entry, final String key) {
        // Reads only a double-quoted value written on one line; Forge parses mods.toml as full
        // TOML, where single-quoted and other value forms are also allowed.
        final Matcher matcher = Pattern.compile("(?m)^\\s*" + key + "\\s*=\\s*\"([^\"]*)\"").matcher(entry);
        return matcher.find() ? matcher.group(1) : null;
    }
}
