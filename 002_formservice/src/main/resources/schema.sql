CREATE TABLE IF NOT EXISTS fm_template (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(255),
  create_time DATETIME,
  update_time DATETIME
);

CREATE TABLE IF NOT EXISTS fm_form (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  template_id BIGINT,
  create_time DATETIME,
  update_time DATETIME
);

CREATE TABLE IF NOT EXISTS fm_field (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  template_id BIGINT,
  code VARCHAR(64),
  custom_code VARCHAR(64),
  name VARCHAR(255),
  type TINYINT,
  visible VARCHAR(1024),
  create_time DATETIME,
  update_time DATETIME
);

CREATE TABLE IF NOT EXISTS fm_field_item (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  template_id BIGINT,
  field_id BIGINT,
  pid BIGINT,
  external_pid BIGINT,
  code VARCHAR(64),
  custom_code VARCHAR(64),
  value VARCHAR(255),
  display_value VARCHAR(255),
  create_time DATETIME,
  update_time DATETIME
);

CREATE TABLE IF NOT EXISTS fm_field_valid_rule (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  template_id BIGINT,
  field_id BIGINT,
  type TINYINT,
  value VARCHAR(1024),
  error_message VARCHAR(255),
  sort INT,
  create_time DATETIME,
  update_time DATETIME
);

CREATE TABLE IF NOT EXISTS fm_form_value (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  form_id BIGINT,
  field_id BIGINT,
  value TEXT,
  create_time DATETIME,
  update_time DATETIME
);

CREATE TABLE IF NOT EXISTS fm_form_file (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  `key` VARCHAR(255),
  url VARCHAR(1024),
  create_time DATETIME,
  update_time DATETIME
);

CREATE TABLE IF NOT EXISTS fm_front_page (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  template_id BIGINT,
  code VARCHAR(64),
  name VARCHAR(255),
  page_type TINYINT,
  create_time DATETIME,
  update_time DATETIME
);

CREATE TABLE IF NOT EXISTS fm_front_group (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  template_id BIGINT,
  page_id BIGINT,
  pid BIGINT,
  code VARCHAR(64),
  name VARCHAR(255),
  create_time DATETIME,
  update_time DATETIME
);

CREATE TABLE IF NOT EXISTS fm_front_field (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  template_id BIGINT,
  code VARCHAR(64),
  field_id BIGINT
);
