INSERT IGNORE INTO config_system (c_key, c_value, c_desc, create_time, update_time) VALUES ('DEFAULT_LANGUAGE', 'zh', '默认语言', NOW(), NOW());

INSERT IGNORE INTO config_service (id, service_url) VALUES ('1', NULL);
