/* Stand-in for the Bukkit server API, which no registry here serves. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * A YAML file's contents, read and written with SnakeYAML; paths are dotted, "a.b" being the key b in
 * the section a.
 */
public class YamlConfiguration {

	private final Map<String, Object> root;

	private YamlConfiguration(Map<String, Object> root){
		this.root = root;
	}

	/**
	 * A missing, unreadable or empty file gives an empty configuration.
	 */
	public static YamlConfiguration loadConfiguration(File file){
		Map<String, Object> root = null;
		if(file.exists()){
			try(Reader in = Files.newBufferedReader(file.toPath())){
				root = new Yaml().load(in);
			}catch(IOException e){}
		}
		return new YamlConfiguration(root == null ? new LinkedHashMap<String, Object>() : root);
	}

	public String getString(String path){
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public List<String> getStringList(String path){
		List<String> list = new ArrayList<>();
		Object value = get(path);
		if(value instanceof List){
			for(Object item : (List<?>) value){
				// Every item is kept, a null as "null", unlike Bukkit, which keeps only strings
				// and primitive wrappers.
				list.add(String.valueOf(item));
			}
		}
		return list;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value){
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for(int i = 0; i < keys.length - 1; i++){
			if(!(section.get(keys[i]) instanceof Map)){
				section.put(keys[i], new LinkedHashMap<String, Object>());
			}
			section = (Map<String, Object>) section.get(keys[i]);
		}
		// A null is stored here, unlike Bukkit, which removes the key.
		section.put(keys[keys.length - 1], value);
	}

	/**
	 * Writes block-style YAML, creating the file's missing parent folders first.
	 */
	public void save(File file) throws IOException{
		file.getAbsoluteFile().getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try(Writer out = Files.newBufferedWriter(file.toPath())){
			new Yaml(options).dump(root, out);
		}
	}

	private Object get(String path){
		Object value = root;
		for(String key : path.split("\\.")){
			if(!(value instanceof Map)){
				return null;
			}
			value = ((Map<?, ?>) value).get(key);
		}
		return value;
	}
}
